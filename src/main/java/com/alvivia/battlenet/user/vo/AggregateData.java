/*
 * Holds one user's profile together with rank, streak and win figures as a plain bean that Gson
 * fills from JSON by field name, so each field name must match its JSON key. Every getter and
 * setter only reads or writes its own field, with no checks or conversion. Most counts and ranks
 * are kept as strings here, while the level is an int and the win ratio a double.
 */
package com.alvivia.battlenet.user.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so Java serialization derives one from the class shape, and
 * changing any field stops older serialized copies from being read.
 */
public class AggregateData implements Serializable {
	private String best_rank;
	private String best_ranklist_name;
	private String best_winning_streak;
	private String birthday;
	private String city_code;
	private String email;
	private String gender;
	private String id;
	/**
	 * Primitive int and double fields stay 0 when their JSON key is absent, while missing string
	 * fields stay null.
	 */
	private int jianghu_level;
	private String local_pic_name;
	private String nickname;
	private String phone_number;
	/**
	 * Gson reads the JSON key image_url into this field, so renaming the Java field does not
	 * change the JSON mapping.
	 */
	@SerializedName("image_url")
	private String pic_url;
	private double recent_win_ratio;
	/**
	 * Counts and streaks are strings, so callers must parse them before doing arithmetic; the
	 * matching figures in DataWithParter.BattleData are ints instead.
	 */
	private String total_battle_count;
	private String total_win_count;
	private String type;
	private String winning_streak;

	public String getBest_rank() {
		return best_rank;
	}

	public String getBest_ranklist_name() {
		return best_ranklist_name;
	}

	public String getBest_winning_streak() {
		return best_winning_streak;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getId() {
		return id;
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

	public double getRecent_win_ratio() {
		return recent_win_ratio;
	}

	public String getTotal_battle_count() {
		return total_battle_count;
	}

	public String getTotal_win_count() {
		return total_win_count;
	}

	public String getType() {
		return type;
	}

	public String getWinning_streak() {
		return winning_streak;
	}

	public void setBest_rank(String best_rank) {
		this.best_rank = best_rank;
	}

	public void setBest_ranklist_name(String best_ranklist_name) {
		this.best_ranklist_name = best_ranklist_name;
	}

	public void setBest_winning_streak(String best_winning_streak) {
		this.best_winning_streak = best_winning_streak;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setRecent_win_ratio(double recent_win_ratio) {
		this.recent_win_ratio = recent_win_ratio;
	}

	public void setTotal_battle_count(String total_battle_count) {
		this.total_battle_count = total_battle_count;
	}

	public void setTotal_win_count(String total_win_count) {
		this.total_win_count = total_win_count;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWinning_streak(String winning_streak) {
		this.winning_streak = winning_streak;
	}

}
