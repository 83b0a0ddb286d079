/*
 * Holds a user's profile and session token as a Gson-filled bean, plus two helpers that turn
 * stored codes into display values. getCityStr resolves the numeric city code through
 * CityDataManager, and getGenderStr maps the gender code to a string resource id. Both helpers
 * write their fallback back into the field, so later getters see it.
 */
package com.alvivia.battlenet.user.vo;

import com.google.gson.annotations.SerializedName;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.CityDataManager;

import java.io.Serializable;

public class UserInfo implements Serializable {

	/**
	 * The birthday is a long here but a string in AggregateData, so moving a value between the two
	 * beans needs a conversion.
	 */
	private long birthday;
	private int city_code;
	private String email;
	private String gender;
	private int jianghu_level = 0;
	private String local_pic_name;
	private String nickname;
	private String phone_number;
	@SerializedName("image_url")
	private String pic_url;
	private String session_token;
	private int type;
	/**
	 * Gson maps the JSON key id to user_id, just as image_url maps to pic_url above.
	 */
	@SerializedName("id")
	private String user_id;

	public long getBirthday() {
		return birthday;
	}

	/**
	 * A code of 0 means unset and is replaced by the code held in BNApplication.dataManager. For
	 * example, with a stored value of "12" the field becomes 12 and the name found for 12 is
	 * returned. Integer.valueOf throws NumberFormatException if the stored text is not a plain
	 * integer.
	 */
	public String getCityStr() {
		if (city_code == 0) {
			city_code = Integer.valueOf(BNApplication.dataManager.getCityCode().get());
		}
		return CityDataManager.getInstance().findCityByCode(getCity_code())
				.getName();
	}

	public int getCity_code() {
		return city_code;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * Returns an Android string resource id, not text. Only the exact value "1" gives sex_m; any
	 * other value, such as "2" or "", gives sex_f, and null is first stored as "1".
	 */
	public int getGenderStr() {
		if (gender == null) {
			gender = "1";
		}
		return getGender().equals("1") ? R.string.sex_m : R.string.sex_f;
	}

	public int getJianghu_level() {
		return jianghu_level;
	}

	public String getLocal_pic_name() {
		return local_pic_name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhone_number() {
		return phone_number;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getSession_token() {
		return session_token;
	}

	public int getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setCity_code(int city_code) {
		this.city_code = city_code;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setJianghu_level(int jianghu_level) {
		this.jianghu_level = jianghu_level;
	}

	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public void setSession_token(String session_token) {
		this.session_token = session_token;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
