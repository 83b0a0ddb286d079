package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;
import stubserver.StubServer.Page;

/**
 * Rank lists computed from the closed matches and the guesses on them: ranklist/* for a circle's
 * month (yyyyMM, by finish time) or for one activity, and their share pages show_off/add_* (stored
 * as show-offs, served by show_off/show_rank/<id> from the data at that time). A rank row is a flat
 * string map: rank, the player's member fields (or player1_* and player2_* for a doubles pair),
 * win_count, battle_count and win_ratio, or score and guess_count for guesses.
 */
final class RankEndpoints {

	static final String SHOW_BASE = "http://203.0.113.10:8018/badminton/show_off/show_rank/";

	/** Rank kinds: all matches, singles, doubles pairs, guess points. */
	static final int ALL = 0, SINGLES = 1, DOUBLES = 2, GUESS = 3;

	private RankEndpoints() {
	}

	static void register(StubServer s) {
		s.route("ranklist/get_circle_monthly_comprehensive_ranklist", c -> circleRank(c, ALL));
		s.route("ranklist/get_circle_monthly_ranklist", c -> circleRank(c, c.intParam("type", 1) == 2 ? DOUBLES : SINGLES));
		s.route("ranklist/get_circle_monthly_guess_score_ranklist", c -> circleRank(c, GUESS));
		s.route("ranklist/get_activity_comprehensive_ranklist", c -> activityRank(c, ALL));
		s.route("ranklist/get_activity_ranklist", c -> activityRank(c, c.intParam("type", 1) == 2 ? DOUBLES : SINGLES));
		s.route("ranklist/get_activity_guess_score_ranklist", c -> activityRank(c, GUESS));
		s.route("show_off/add_comprehensive", c -> addCircle(c, ALL, c.arg(1), c.arg(2)));
		s.route("show_off/add_single_comprehensive", c -> addCircle(c, SINGLES, c.arg(1), c.arg(2)));
		s.route("show_off/add_double_comprehensive", c -> addCircle(c, DOUBLES, c.arg(1), c.arg(2)));
		s.route("show_off/add_month_gro_eye", c -> addCircle(c, GUESS, c.arg(2), c.arg(1)));
		s.route("show_off/add_act_comprehensive", c -> addActivity(c, ALL));
		s.route("show_off/add_act_single_comprehensive", c -> addActivity(c, SINGLES));
		s.route("show_off/add_act_double_comprehensive", c -> addActivity(c, DOUBLES));
		s.route("show_off/add_act_eye", c -> addActivity(c, GUESS));
		s.route("show_off/show_rank", RankEndpoints::showRank);
	}

	static Object circleRank(Call c, int kind) throws ApiError {
		c.user();
		Store.Circle circle = CircleEndpoints.circle(c);
		return new Page(rows(c.store(), circle, null, c.need("month"), kind), c);
	}

	static Object activityRank(Call c, int kind) throws ApiError {
		c.user();
		return new Page(rows(c.store(), null, ActivityEndpoints.activity(c), null, kind), c);
	}

	/** add_*<circle_id>/<month>/<user_id> (the eye page: <circle_id>/<user_id>/<month>). */
	static Object addCircle(Call c, int kind, String month, String userId) throws ApiError {
		if (c.store().circle(c.arg(0)) == null) {
			throw new ApiError(StubServer.NOT_FOUND, "该球会不存在");
		}
		return add(c, Arrays.asList(String.valueOf(kind), "circle", c.arg(0), month, ShowOffEndpoints.user(c, userId).id));
	}

	/** add_act_*<activity_id>/<user_id>. */
	static Object addActivity(Call c, int kind) throws ApiError {
		if (c.store().activity(c.arg(0)) == null) {
			throw new ApiError(StubServer.NOT_FOUND, "活动不存在");
		}
		return add(c, Arrays.asList(String.valueOf(kind), "activity", c.arg(0), "", ShowOffEndpoints.user(c, c.arg(1)).id));
	}

	static Object add(Call c, List<String> args) {
		Store.ShowOff s = c.store().addShowOff("rank", args);
		return Views.map("show_url", SHOW_BASE + s.id, "preview_url", SHOW_BASE + s.id + "?preview=1");
	}

	/** show_rank/<id>: the rank list as a page, with the sharing user's place. */
	static Object showRank(Call c) throws ApiError {
		Store st = c.store();
		Store.ShowOff s = st.showOffs.get(c.arg(0));
		if (s == null || !"rank".equals(s.kind)) {
			throw new ApiError(StubServer.NOT_FOUND, "页面不存在");
		}
		int kind = Integer.parseInt(s.args.get(0));
		boolean ofCircle = s.args.get(1).equals("circle");
		Store.Circle circle = ofCircle ? st.circle(s.args.get(2)) : null;
		Store.Activity a = ofCircle ? null : st.activity(s.args.get(2));
		Store.User u = st.user(s.args.get(4));
		List<Map<String, Object>> rows = rows(st, circle, a, s.args.get(3), kind);
		String[] titles = {"综合排名", "单打排名", "双打排名", "眼光排行"};
		StringBuilder body = new StringBuilder("<h1>").append(ShowOffEndpoints.esc(ofCircle ? circle.name : a.name))
				.append(' ').append(ofCircle ? s.args.get(3) + " " : "").append(titles[kind]).append("</h1>");
		String mine = "未上榜";
		StringBuilder list = new StringBuilder("<ol>");
		for (Map<String, Object> r : rows) {
			String name = r.containsKey("player2_name") ? r.get("player1_name") + " / " + r.get("player2_name")
					: String.valueOf(r.get("player_name"));
			String stat = kind == GUESS ? r.get("score") + "分" : r.get("win_count") + "胜 / " + r.get("battle_count") + "场";
			list.append("<li>").append(ShowOffEndpoints.esc(name)).append("：").append(stat).append("</li>");
			if (u.id.equals(r.get("member_id")) || u.id.equals(r.get("player1_id")) || u.id.equals(r.get("player2_id"))) {
				mine = "第" + r.get("rank") + "名";
			}
		}
		body.append(ShowOffEndpoints.row(u.nickname, mine)).append(list).append("</ol>");
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>羽毛球高手在此</title></head><body>"
				+ body + "</body></html>");
	}

	/** The ranked rows for a circle's month or an activity. */
	static List<Map<String, Object>> rows(Store st, Store.Circle circle, Store.Activity a, String month, int kind) {
		List<Store.Match> played = new ArrayList<Store.Match>();
		for (Store.Match m : st.matches.values()) {
			Store.Activity ma = st.activities.get(m.activityId);
			boolean inScope = a != null ? a.id.equals(m.activityId)
					: ma != null && circle.id.equals(ma.circleId) && month.equals(Views.format(m.finishTime, "yyyyMM"));
			if (m.status == Store.MATCH_CLOSED && inScope) {
				played.add(m);
			}
		}
		// key -> {wins, matches} (or {points, guesses}), in first-seen order
		Map<String, int[]> counts = new LinkedHashMap<String, int[]>();
		if (kind == GUESS) {
			for (Store.Guess g : st.guesses) {
				Store.Match m = st.matches.get(g.matchId);
				if (played.contains(m) && (circle == null || circle.members.contains(g.userId))) {
					int[] n = count(counts, g.userId);
					n[0] += MatchEndpoints.points(m, g);
					n[1]++;
				}
			}
		} else {
			for (Store.Match m : played) {
				boolean doubles = m.side1.size() > 1;
				if ((kind == SINGLES && doubles) || (kind == DOUBLES && !doubles)) {
					continue;
				}
				int winner = Store.winner(m);
				for (int side = 1; side <= 2; side++) {
					List<String> team = side == 1 ? m.side1 : m.side2;
					List<String> keys = new ArrayList<String>();
					if (kind == DOUBLES) {
						List<String> pair = new ArrayList<String>(team);
						pair.sort(null);
						keys.add(String.join(",", pair));
					} else {
						keys.addAll(team);
					}
					for (String key : keys) {
						if (circle != null && !circle.members.containsAll(Arrays.asList(key.split(",")))) {
							continue;
						}
						int[] n = count(counts, key);
						n[0] += winner == side ? 1 : 0;
						n[1]++;
					}
				}
			}
		}
		List<String> order = new ArrayList<String>(counts.keySet());
		order.sort((x, y) -> {
			int[] p = counts.get(x), q = counts.get(y);
			if (p[0] != q[0]) {
				return q[0] - p[0];
			}
			return Double.compare(ratio(q), ratio(p));
		});
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		int rank = 0;
		int[] last = null;
		for (int i = 0; i < order.size(); i++) {
			int[] n = counts.get(order.get(i));
			if (last == null || n[0] != last[0] || ratio(n) != ratio(last)) {
				rank = i + 1;
			}
			last = n;
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("rank", String.valueOf(rank));
			String[] ids = order.get(i).split(",");
			if (ids.length > 1) {
				for (int k = 0; k < 2; k++) {
					Store.User p = st.user(ids[k]);
					row.put("player" + (k + 1) + "_id", p.id);
					row.put("player" + (k + 1) + "_name", p.nickname);
					row.put("player" + (k + 1) + "_image_url", p.imageUrl);
					row.put("player" + (k + 1) + "_local_pic_name", p.localPic);
				}
			} else {
				Store.User p = st.user(ids[0]);
				for (Map.Entry<String, Object> e : Views.member(p).entrySet()) {
					row.put(e.getKey(), e.getValue());
				}
				row.put("player_id", p.id);
				row.put("player_name", p.nickname);
			}
			if (kind == GUESS) {
				row.put("score", String.valueOf(n[0]));
				row.put("guess_count", String.valueOf(n[1]));
			} else {
				row.put("win_count", String.valueOf(n[0]));
				row.put("battle_count", String.valueOf(n[1]));
				row.put("win_ratio", String.valueOf(ratio(n)));
			}
			rows.add(row);
		}
		return rows;
	}

	static int[] count(Map<String, int[]> counts, String key) {
		int[] n = counts.get(key);
		if (n == null) {
			n = new int[2];
			counts.put(key, n);
		}
		return n;
	}

	static double ratio(int[] n) {
		return n[1] == 0 ? 0 : (double) n[0] / n[1];
	}
}
