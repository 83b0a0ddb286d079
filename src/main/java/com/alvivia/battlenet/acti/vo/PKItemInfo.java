/*
 * Holds one match entry as a serializable bean, with timing, guess state, scores and player data
 * as string maps. Setters and getters pass values straight through, except the start date, which
 * is computed from start_time on each call instead of being read from its own field.
 */
package com.alvivia.battlenet.acti.vo;

import com.alvivia.battlenet.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PKItemInfo implements Serializable {
	private long finish_time;
	private long guess_start_time;
	private int guess_status;
	/**
	 * Exposed through isI_guessed rather than a get-prefixed getter, following the JavaBeans
	 * convention for boolean fields.
	 */
	private boolean i_guessed;
	private String id;
	private int num_of_sets;
	private ArrayList<HashMap<String, String>> player1;
	private ArrayList<HashMap<String, String>> player2;
	private String score;
	private String scorekeeper_id;
	private ArrayList<HashMap<String, String>> set_score_list;
	private long start_appealing_time;
	private long start_time;
	/**
	 * getStart_time_date does not read this field; it derives the text from start_time, and the
	 * class has no setter for it.
	 */
	private String start_time_date;
	private int status;
	private int type;

	public long getFinish_time() {
		return finish_time;
	}

	public long getGuess_start_time() {
		return guess_start_time;
	}

	public int getGuess_status() {
		return guess_status;
	}

	public String getId() {
		return id;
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

	public String getScore() {
		return score;
	}

	public String getScorekeeper_id() {
		return scorekeeper_id;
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

	public String getStart_time_date() {
		// Treats start_time as seconds: multiplying by 1000 gives milliseconds for DateUtils, so
		// 1,500,000,000 becomes 1,500,000,000,000 before it is formatted as year-month-day. The
		// product is computed in long arithmetic, so it does not overflow for second counts in any
		// practical range, and an unset start_time of 0 is formatted as the zero instant.
		return DateUtils.formatDate(getStart_time() * 1000, "yyyy-MM-dd");
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public boolean isI_guessed() {
		return i_guessed;
	}

	public void setFinish_time(long finish_time) {
		this.finish_time = finish_time;
	}

	public void setGuess_start_time(long guess_start_time) {
		this.guess_start_time = guess_start_time;
	}

	public void setGuess_status(int guess_status) {
		this.guess_status = guess_status;
	}

	public void setI_guessed(boolean i_guessed) {
		this.i_guessed = i_guessed;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setScore(String score) {
		this.score = score;
	}

	public void setScorekeeper_id(String scorekeeper_id) {
		this.scorekeeper_id = scorekeeper_id;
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
