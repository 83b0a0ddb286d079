package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON shapes of the app's vo classes, built from stored data with their JSON field names
 * (UserInfo, CircleInfo, CircleDetailInfo, CourtInfo, ActiInfo, ActiDetailInfo, PKItemInfo,
 * AggregateData, DataWithParter.BattleData) and the string maps the app reads for people.
 */
final class Views {

	private Views() {
	}

	static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keyValues.length; i += 2) {
			m.put((String) keyValues[i], keyValues[i + 1]);
		}
		return m;
	}

	static String format(long seconds, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
	}

	/** UserInfo: "id" is the user id, "image_url" the uploaded picture. */
	static Map<String, Object> userInfo(Store.User u, String token) {
		return map("id", u.id, "birthday", u.birthday, "city_code", u.cityCode, "email", u.email,
				"gender", u.gender, "jianghu_level", u.level, "local_pic_name", u.localPic,
				"nickname", u.nickname, "phone_number", u.phone, "image_url", u.imageUrl,
				"session_token", token, "type", u.type);
	}

	/** A circle member, follower or participant as the member maps are read (member_id, nickname). */
	static Map<String, Object> member(Store.User u) {
		return map("member_id", u.id, "nickname", u.nickname, "image_url", u.imageUrl,
				"local_pic_name", u.localPic, "jianghu_level", String.valueOf(u.level));
	}

	/** A match player as player1/player2 entries are read (player_id, name). */
	static Map<String, Object> player(Store.User u) {
		return map("player_id", u.id, "name", u.nickname, "image_url", u.imageUrl,
				"local_pic_name", u.localPic, "jianghu_level", String.valueOf(u.level));
	}

	static Map<String, Object> court(Store.Court c) {
		return map("court_id", c.id, "court_name", c.name, "address", c.address,
				"latitude", String.valueOf(c.latitude), "longitude", String.valueOf(c.longitude),
				"logo_url", c.logoUrl, "phone_number", c.phone);
	}

	static List<Map<String, Object>> members(Store s, List<String> ids, boolean hideVirtual) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : ids) {
			Store.User u = s.users.get(id);
			if (u != null && !(hideVirtual && u.type == Store.VIRTUAL)) {
				list.add(member(u));
			}
		}
		return list;
	}

	/**
	 * CircleInfo, with its members; in_this_circle is 1 when the viewer is a member; the top player by
	 * wins and the month's top guesser (first of the guess rank list).
	 */
	static Map<String, Object> circleInfo(Store s, Store.Circle c, Store.User viewer, boolean hideVirtual) {
		Store.Court home = s.courts.get(c.homeId);
		Store.User admin = s.users.get(c.adminId);
		Map<String, Object> m = map("circle_id", c.id, "circle_name", c.name, "circle_type", c.type,
				"home_id", c.homeId, "home_name", home == null ? null : home.name, "admin_id", c.adminId,
				"admin_name", admin == null ? null : admin.nickname, "introduction", c.intro,
				"local_pic_name", c.localPic, "image_url", c.logoUrl, "member_count", c.members.size(),
				"permission_rule", c.permissionRule,
				"in_this_circle", viewer != null && c.members.contains(viewer.id) ? 1 : 0,
				"member_list", members(s, c.members, hideVirtual));
		String topId = s.circleTopPlayer(c);
		if (topId != null) {
			Store.User top = s.users.get(topId);
			Map<String, Object> p = player(top);
			p.put("player_name", top.nickname);
			m.put("top_powerful_player", p);
		}
		List<Map<String, Object>> guessers = RankEndpoints.rows(s, c, null, format(Store.now(), "yyyyMM"), RankEndpoints.GUESS);
		if (!guessers.isEmpty()) {
			m.put("top_guess_player", guessers.get(0));
		}
		return m;
	}

	/** CircleDetailInfo: the circle, its members and followers, and its activities newest first. */
	static Map<String, Object> circleDetail(Store s, Store.Circle c, Store.User viewer, StubServer.Call call) {
		List<Map<String, Object>> memberList = members(s, c.members, false);
		List<Store.Activity> acts = new ArrayList<Store.Activity>();
		for (Store.Activity a : s.activities.values()) {
			if (c.id.equals(a.circleId)) {
				acts.add(a);
			}
		}
		acts.sort((x, y) -> Long.compare(y.startTime, x.startTime));
		List<Map<String, Object>> actList = new ArrayList<Map<String, Object>>();
		for (Store.Activity a : acts) {
			actList.add(actiInfo(s, a));
		}
		return map("circle_info", circleInfo(s, c, viewer, false),
				"member_count", memberList.size(),
				"member_list", new StubServer.Page(memberList, call, "circle_member_page", "circle_member_rows").rows,
				"follower_count", c.followers.size(), "follower_list", members(s, c.followers, false),
				"activity_count", actList.size(),
				"activity_list", new StubServer.Page(actList, call, "activity_page", "activity_rows").rows);
	}

	/** ActiInfo (activity lists); organizer_id is a number there. */
	static Map<String, Object> actiInfo(Store s, Store.Activity a) {
		Store.Court court = s.courts.get(a.courtId);
		Store.Circle circle = a.circleId == null ? null : s.circles.get(a.circleId);
		return map("activity_id", a.id, "activity_name", a.name, "location_id", a.courtId,
				"location", court == null ? null : court.name, "start_time", a.startTime,
				"organizer_id", Long.parseLong(a.organizerId), "circle_id", a.circleId,
				"circle_name", circle == null ? null : circle.name, "status", a.status);
	}

	/** ActiDetailInfo, with the viewer's own flags when a viewer is known. */
	static Map<String, Object> actiDetail(Store s, Store.Activity a, Store.User viewer) {
		Store.Court court = s.courts.get(a.courtId);
		Store.Circle circle = a.circleId == null ? null : s.circles.get(a.circleId);
		Store.User organizer = s.users.get(a.organizerId);
		int signUps = 0, signIns = 0, visitors = 0;
		for (Store.Participant p : a.participants.values()) {
			signUps += p.signedUp ? 1 : 0;
			signIns += p.signedIn ? 1 : 0;
			visitors += p.spectator ? 1 : 0;
		}
		List<Map<String, Object>> admins = new ArrayList<Map<String, Object>>();
		for (String id : a.admins) {
			Store.User u = s.users.get(id);
			admins.add(map("id", u.id, "name", u.nickname, "nickname", u.nickname, "image_url", u.imageUrl,
					"local_pic_name", u.localPic, "jianghu_level", String.valueOf(u.level)));
		}
		Store.Participant mine = viewer == null ? null : a.participants.get(viewer.id);
		Map<String, Object> m = map("activity_id", a.id, "activity_name", a.name, "private", a.privateValue,
				"location", court == null ? null : court.name, "court_info", court == null ? null : court(court),
				"location_id", a.courtId, "introduction", a.intro, "circle_id", a.circleId,
				"circle_name", circle == null ? null : circle.name, "start_time", a.startTime,
				"start_time_str", format(a.startTime, "yyyy-MM-dd HH:mm"), "end_time", a.endTime,
				"status", a.status, "organizer_name", organizer == null ? null : organizer.nickname,
				"organizer_id", a.organizerId, "visitor_count", visitors, "sign_in_count", signIns,
				"sign_up_count", signUps, "signed_up", mine != null && mine.signedUp,
				"signed_in", mine != null && mine.signedIn, "is_admin", viewer != null && a.admins.contains(viewer.id),
				"is_spectator", mine != null && mine.spectator,
				"i_am_circle_member", viewer != null && circle != null && circle.members.contains(viewer.id) ? 1 : 0,
				"admin_list", admins, "min_level", a.minLevel, "cost_type", a.costType, "total_cost", a.totalCost);
		if (!a.costDetail.isEmpty()) {
			m.put("cost_detail", a.costDetail);
		}
		return m;
	}

	/** PKItemInfo for a match. */
	static Map<String, Object> pkItem(Store s, Store.Match m) {
		List<Map<String, Object>> sets = new ArrayList<Map<String, Object>>();
		for (String score : m.setScores) {
			sets.add(map("score", score));
		}
		return map("id", m.id, "type", m.type, "num_of_sets", m.numSets, "player1", players(s, m.side1),
				"player2", players(s, m.side2), "score", m.setScores.isEmpty() ? null : Store.setsWon(m),
				"scorekeeper_id", m.scorekeeperId, "set_score_list", sets, "start_time", m.startTime,
				"finish_time", m.finishTime, "start_appealing_time", m.startAppealingTime, "status", m.status);
	}

	static List<Map<String, Object>> players(Store s, List<String> ids) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : ids) {
			list.add(player(s.users.get(id)));
		}
		return list;
	}

	/** Counts of DataWithParter.BattleData (also used by AggregateData) over closed matches. */
	static Map<String, Object> battleData(List<Store.Match> played, String userId) {
		int wins = 0, streak = 0, best = 0, recentWins = 0;
		for (int i = 0; i < played.size(); i++) {
			boolean won = Store.won(played.get(i), userId);
			wins += won ? 1 : 0;
			streak = won ? streak + 1 : 0;
			best = Math.max(best, streak);
			recentWins += won && i >= played.size() - 10 ? 1 : 0;
		}
		int recent = Math.min(10, played.size());
		return map("total_battle_count", played.size(), "total_win_count", wins, "winning_streak", streak,
				"best_winning_streak", best, "recent_win_ratio", recent == 0 ? 0.0 : (double) recentWins / recent);
	}

	/** AggregateData: the profile plus counts from closed matches and the best rank among the circles. */
	static Map<String, Object> aggregate(Store s, Store.User u) {
		Map<String, Object> counts = battleData(s.closedMatchesOf(u.id), u.id);
		Map<String, Object> m = map("id", u.id, "nickname", u.nickname, "gender", u.gender,
				"birthday", String.valueOf(u.birthday), "city_code", String.valueOf(u.cityCode), "email", u.email,
				"jianghu_level", u.level, "local_pic_name", u.localPic, "phone_number", u.phone,
				"image_url", u.imageUrl, "type", String.valueOf(u.type));
		for (Map.Entry<String, Object> e : counts.entrySet()) {
			m.put(e.getKey(), e.getKey().equals("recent_win_ratio") ? e.getValue() : String.valueOf(e.getValue()));
		}
		int bestRank = 0;
		for (Store.Circle c : s.circles.values()) {
			int rank = s.circleRank(c, u.id);
			if (rank > 0 && (bestRank == 0 || rank < bestRank)) {
				bestRank = rank;
				m.put("best_rank", String.valueOf(rank));
				m.put("best_ranklist_name", c.name);
			}
		}
		return m;
	}
}
