/*
 * Serializable holder for one circle's detail view: the circle's own CircleInfo plus its
 * activities, members and followers, each list paired with a separate count. Only getters and
 * setters exist, so nothing keeps a count equal to its list's size. The setters store the caller's
 * list references as they are, so later changes to those lists show through this object.
 */
package com.alvivia.battlenet.circle.vo;

import com.alvivia.battlenet.acti.vo.ActiInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CircleDetailInfo implements Serializable {

	/**
	 * Set separately from activity_list, so it can differ from activity_list.size().
	 */
	private int activity_count;
	private ArrayList<ActiInfo> activity_list;
	private CircleInfo circle_info;
	private int follower_count;
	/**
	 * Each follower is a flat string-to-string map rather than a typed object, so readers look
	 * values up by key.
	 */
	private ArrayList<HashMap<String, String>> follower_list;
	private int member_count;
	private ArrayList<HashMap<String, String>> member_list;

	public int getActivity_count() {
		return activity_count;
	}

	public ArrayList<ActiInfo> getActivity_list() {
		return activity_list;
	}

	public CircleInfo getCircle_info() {
		return circle_info;
	}

	public int getFollower_count() {
		return follower_count;
	}

	public ArrayList<HashMap<String, String>> getFollower_list() {
		return follower_list;
	}

	public int getMember_count() {
		return member_count;
	}

	public ArrayList<HashMap<String, String>> getMember_list() {
		return member_list;
	}

	public void setActivity_count(int activity_count) {
		this.activity_count = activity_count;
	}

	public void setActivity_list(ArrayList<ActiInfo> activity_list) {
		this.activity_list = activity_list;
	}

	public void setCircle_info(CircleInfo circle_info) {
		this.circle_info = circle_info;
	}

	public void setFollower_count(int follower_count) {
		this.follower_count = follower_count;
	}

	public void setFollower_list(ArrayList<HashMap<String, String>> follower_list) {
		this.follower_list = follower_list;
	}

	public void setMember_count(int member_count) {
		this.member_count = member_count;
	}

	public void setMember_list(ArrayList<HashMap<String, String>> member_list) {
		this.member_list = member_list;
	}
}
