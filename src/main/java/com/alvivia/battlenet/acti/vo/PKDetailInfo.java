/*
 * Holds the details of one match as a plain serializable bean: identifiers, timing values, status
 * and type codes, and participant data kept as string maps. Each getter returns its field as
 * stored and each setter replaces it, with no checks, no defaults beyond Java's, and no derived
 * values.
 */
package com.alvivia.battlenet.acti.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PKDetailInfo implements Serializable {
	private String activity_id;
	/**
	 * Creator and scorekeeper are each a single map of string keys to string values, while the two
	 * player fields and the set scores are lists of such maps.
	 */
	private HashMap<String, String> creator;
	private long end_time;
	private String match_id;
	private int num_of_sets;
	/**
	 * Setters keep the caller's list reference rather than a copy, so later changes to that list,
	 * or to its maps, show through the getters.
	 */
	private ArrayList<HashMap<String, String>> player1;
	private ArrayList<HashMap<String, String>> player2;
	private HashMap<String, String> scorekeeper;
	private ArrayList<HashMap<String, String>> set_score_list;
	private long start_appealing_time;
	private long start_time;
	/**
	 * Status and type are raw int codes; nothing here limits their range, and an unset field reads
	 * as 0.
	 */
	private int status;
	private int type;

	public String getActivity_id() {
		return activity_id;
	}

	public HashMap<String, String> getCreator() {
		return creator;
	}

	public long getEnd_time() {
		return end_time;
	}

	public String getMatch_id() {
		return match_id;
	}

	public int getNum_of_sets() {
		return num_of_sets;
	}

	public ArrayList<HashMap<String, String>> getPlayer1() {
		return player1;
	}

	public ArrayList<HashMap<String, String>> getPlayer2() {
		return player2;
	}

	public HashMap<String, String> getScorekeeper() {
		return scorekeeper;
	}

	public ArrayList<HashMap<String, String>> getSet_score_list() {
		return set_score_list;
	}

	public long getStart_appealing_time() {
		return start_appealing_time;
	}

	public long getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setCreator(HashMap<String, String> creator) {
		this.creator = creator;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	public void setNum_of_sets(int num_of_sets) {
		this.num_of_sets = num_of_sets;
	}

	public void setPlayer1(ArrayList<HashMap<String, String>> player1) {
		this.player1 = player1;
	}

	public void setPlayer2(ArrayList<HashMap<String, String>> player2) {
		this.player2 = player2;
	}

	public void setScorekeeper(HashMap<String, String> scorekeeper) {
		this.scorekeeper = scorekeeper;
	}

	public void setSet_score_list(ArrayList<HashMap<String, String>> set_score_list) {
		this.set_score_list = set_score_list;
	}

	public void setStart_appealing_time(long start_appealing_time) {
		this.start_appealing_time = start_appealing_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

}
