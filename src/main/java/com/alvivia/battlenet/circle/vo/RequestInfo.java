/*
 * Serializable record of a user's request toward a circle, combining the applicant's profile
 * fields, the message sent and the target circle both as an id and as a nested CircleInfo. Only
 * accessors exist, so circle_id and the nested circle's own id are not checked against each other.
 */
package com.alvivia.battlenet.circle.vo;

import java.io.Serializable;

public class RequestInfo implements Serializable {

	/**
	 * Held as a long, so large numeric timestamps fit without overflow; the unit is whatever the
	 * source supplies.
	 */
	private long apply_time;
	private String circle_id;
	private CircleInfo circle_info;
	private int gender;
	private String image_url;
	private int jianghu_level;
	private String local_pic_name;
	private String message;
	private String nickname;
	/**
	 * Unlike the string ids for user and circle, the request id is a plain int and stays 0 when
	 * unset.
	 */
	private int request_id;
	private String user_id;
	
	public long getApply_time() {
		return apply_time;
	}
	public String getCircle_id() {
		return circle_id;
	}
	public CircleInfo getCircle_info() {
		return circle_info;
	}
	public int getGender() {
		return gender;
	}
	public String getImage_url() {
		return image_url;
	}
	public int getJianghu_level() {
		return jianghu_level;
	}
	public String getLocal_pic_name() {
		return local_pic_name;
	}
	public String getMessage() {
		return message;
	}
	public String getNickname() {
		return nickname;
	}
	public int getRequest_id() {
		return request_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setApply_time(long apply_time) {
		this.apply_time = apply_time;
	}
	public void setCircle_id(String circle_id) {
		this.circle_id = circle_id;
	}
	public void setCircle_info(CircleInfo circle_info) {
		this.circle_info = circle_info;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setJianghu_level(int jianghu_level) {
		this.jianghu_level = jianghu_level;
	}
	public void setLocal_pic_name(String local_pic_name) {
		this.local_pic_name = local_pic_name;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setRequest_id(int request_id) {
		this.request_id = request_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	
}
