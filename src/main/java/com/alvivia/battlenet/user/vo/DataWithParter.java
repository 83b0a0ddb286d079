/*
 * Groups battle statistics, a list of PKItemInfo entries and two players' details held as
 * string-to-string maps, all filled by Gson from JSON keys with the same names. The accessors hand
 * back the stored objects themselves, so callers share them with this bean.
 */
package com.alvivia.battlenet.user.vo;

import com.alvivia.battlenet.acti.vo.PKItemInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class DataWithParter implements Serializable {
	private BattleData battle_data;
	private ArrayList<PKItemInfo> match_list;
	/**
	 * Each map holds whatever keys the JSON object carried, so a lookup of an absent key returns
	 * null.
	 */
	private HashMap<String, String> player1_info;
	private HashMap<String, String> player2_info;

	public BattleData getBattle_data() {
		return battle_data;
	}

	public ArrayList<PKItemInfo> getMatch_list() {
		return match_list;
	}

	public HashMap<String, String> getPlayer1_info() {
		return player1_info;
	}

	public HashMap<String, String> getPlayer2_info() {
		return player2_info;
	}

	public void setBattle_data(BattleData battle_data) {
		this.battle_data = battle_data;
	}

	public void setMatch_list(ArrayList<PKItemInfo> match_list) {
		this.match_list = match_list;
	}

	public void setPlayer1_info(HashMap<String, String> player1_info) {
		this.player1_info = player1_info;
	}

	public void setPlayer2_info(HashMap<String, String> player2_info) {
		this.player2_info = player2_info;
	}

	/**
	 * As a non-static inner class, each instance holds a reference to an enclosing DataWithParter,
	 * and Java serialization writes that enclosing object along with it.
	 */
	public class BattleData implements Serializable {
		/**
		 * These counts are ints, unlike in AggregateData, so Gson parses the JSON numbers directly
		 * and a missing key yields 0.
		 */
		private int best_winning_streak;
		private double recent_win_ratio;
		private int total_battle_count;
		private int total_win_count;
		private int winning_streak;

		public int getBest_winning_streak() {
			return best_winning_streak;
		}

		public double getRecent_win_ratio() {
			return recent_win_ratio;
		}

		public int getTotal_battle_count() {
			return total_battle_count;
		}

		public int getTotal_win_count() {
			return total_win_count;
		}

		public int getWinning_streak() {
			return winning_streak;
		}

		public void setBest_winning_streak(int best_winning_streak) {
			this.best_winning_streak = best_winning_streak;
		}

		public void setRecent_win_ratio(double recent_win_ratio) {
			this.recent_win_ratio = recent_win_ratio;
		}

		public void setTotal_battle_count(int total_battle_count) {
			this.total_battle_count = total_battle_count;
		}

		public void setTotal_win_count(int total_win_count) {
			this.total_win_count = total_win_count;
		}

		public void setWinning_streak(int winning_streak) {
			this.winning_streak = winning_streak;
		}

	}

}
