/*
 * Serializable record of one circle as exchanged in JSON, with Gson's SerializedName binding keys
 * such as circle_name, image_url and home_name to differently named fields; unannotated fields
 * bind under their own names. Beyond plain accessors, two methods turn stored integer codes into
 * Android string resource ids, so a view can show type and permission text without knowing the
 * codes.
 */
package com.alvivia.battlenet.circle.vo;

import com.google.gson.annotations.SerializedName;
import com.alvivia.badminton.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleInfo implements Serializable {

	private String admin_id;
	private String admin_name;
	private String circle_id;
	/**
	 * Filled from the JSON key home_name; renaming the field leaves the key unchanged, while
	 * changing the annotation value changes which key fills it.
	 */
	@SerializedName("home_name")
	private String home;
	private String home_id;
	/**
	 * Integer flag rather than boolean, left at 0 when the key is absent from the JSON.
	 */
	private int in_this_circle;
	private String introduction;
	private String local_pic_name;
	@SerializedName("member_count")
	private int memberCount;// 成员数
	@SerializedName("image_url")
	private String logo_url;
	@SerializedName("circle_name")
	private String name;
	@SerializedName("circle_type")
	private int type;
	private int permission_rule;
	/**
	 * Members as flat string maps, stored and returned by reference, so edits through the getter
	 * change this object's list.
	 */
	private ArrayList<HashMap<String, String>> member_list;
	private HashMap<String, String> top_guess_player;//猜球王功能下用户信息
	private HashMap<String, String> top_powerful_player;//本命大佬功能下用户信息

	
	public String getAdmin_id() {
		return admin_id;
	}

	public String getAdmin_name() {
		return admin_name;
	}

	public String getCircle_id() {
		return circle_id;
	}
	
	public String getHome() {
		return home;
	}

	public String getHome_id() {
		return home_id;
	}

	public int getIn_this_circle() {
		return in_this_circle;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLocal_pic_name() {
		return local_pic_name;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public ArrayList<HashMap<String, String>> getMember_list() {
		return member_list;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Any value other than 0 maps to circle_create_permission_1, so 0 is the only code with its
	 * own text; e.g. 0 gives permission_0, while 1, 2 or -1 all give permission_1.
	 */
	public int getPermissionStrRes() {
		return permission_rule == 0 ? R.string.circle_create_permission_0 : R.string.circle_create_permission_1;
	}

	public int getPermission_rule() {
		return permission_rule;
	}

	public HashMap<String, String> getTop_guess_player() {
		return top_guess_player;
	}

	public HashMap<String, String> getTop_powerful_player() {
		return top_powerful_player;
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Only type 1 yields circle_create_type_1; every other value, including the default 0 when
	 * circle_type is missing, yields circle_create_type_2.
	 */
	public int getTypeStrRes() {
		return type == 1 ? R.string.circle_create_type_1 : R.string.circle_create_type_2;
	}

	public void setAdmin_id(String admin_id) {
		this.admin_id = admin_id;
	}

	public void setAdmin_name(String admin_name) {
		this.admin_name = admin_name;
	}

	public void setCircle_id(String circle_id) {
		this.circle_id = circle_id;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setHome_id(String home_id) {
		this.home_id = home_id;
	}

	public void setIn_this_circle(int in_this_circle) {
		this.in_this_circle = in_this_circle;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public void setMember_list(ArrayList<HashMap<String, String>> member_list) {
		this.member_list = member_list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermission_rule(int permission_rule) {
		this.permission_rule = permission_rule;
	}

	public void setTop_guess_player(HashMap<String, String> top_guess_player) {
		this.top_guess_player = top_guess_player;
	}

	public void setTop_powerful_player(
			HashMap<String, String> top_powerful_player) {
		this.top_powerful_player = top_powerful_player;
	}

	public void setType(int type) {
		this.type = type;
	}
}
