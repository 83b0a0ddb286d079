package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;
import stubserver.StubServer.Page;

/**
 * Matches in an activity and the guesses on them: match/*, guess/*, user/create_virtual_user, and
 * the fight share pages show_off/add_single_fight, add_double_fight (served by show_off/show_fight).
 * A match goes 1 waiting -> 2 playing (start_match) -> 3 score given (set_score) -> 5 closed when the
 * other side confirms, or 4 appealed, after which a player gives the score again.
 */
final class MatchEndpoints {

	static final int PLAYING = 2, SCORED = 3, APPEALED = 4;

	/** Seconds after a match starts during which its score may be guessed. */
	static final long GUESS_WINDOW = 300;

	static final String FIGHT_BASE = "http://203.0.113.10:8018/badminton/show_off/show_fight/";

	private MatchEndpoints() {
	}

	static void register(StubServer s) {
		s.route("match/get_activity_match_list", MatchEndpoints::getActivityMatchList);
		s.route("match/create_match", MatchEndpoints::createMatch);
		s.route("match/start_match", MatchEndpoints::startMatch);
		s.route("match/set_score", MatchEndpoints::setScore);
		s.route("match/confirm_score", MatchEndpoints::confirmScore);
		s.route("match/appeal_score", MatchEndpoints::appealScore);
		s.route("match/get_match_info", MatchEndpoints::getMatchInfo);
		s.route("guess/get_match_guess_info", MatchEndpoints::getMatchGuessInfo);
		s.route("guess/guess", MatchEndpoints::guess);
		s.route("user/create_virtual_user", MatchEndpoints::createVirtualUser);
		s.route("show_off/add_single_fight", c -> addFight(c, "single_fight"));
		s.route("show_off/add_double_fight", c -> addFight(c, "double_fight"));
		s.route("show_off/show_fight", MatchEndpoints::showFight);
	}

	static Store.Match match(Call c) throws ApiError {
		Store.Match m = c.store().match(c.need("match_id"));
		if (m == null) {
			throw new ApiError(StubServer.NOT_FOUND, "比赛不存在");
		}
		return m;
	}

	static boolean scored(Store.Match m) {
		return m.status == SCORED || m.status == Store.MATCH_CLOSED;
	}

	/** 0 before the start, 1 while guesses are taken, 2 after. */
	static int guessStatus(Store.Match m) {
		if (m.status == Store.MATCH_WAITING) {
			return 0;
		}
		return m.status == PLAYING && Store.now() - m.startTime < GUESS_WINDOW ? 1 : 2;
	}

	static Store.Guess guessOf(Store st, Store.Match m, String userId) {
		for (Store.Guess g : st.guesses) {
			if (g.matchId.equals(m.id) && g.userId.equals(userId)) {
				return g;
			}
		}
		return null;
	}

	/** PKItemInfo with the viewer's guess state. */
	static Map<String, Object> item(Store st, Store.Match m, Store.User viewer) {
		Map<String, Object> item = Views.pkItem(st, m);
		item.put("guess_status", guessStatus(m));
		item.put("guess_start_time", m.status == Store.MATCH_WAITING ? 0 : m.startTime);
		item.put("i_guessed", guessOf(st, m, viewer.id) != null);
		return item;
	}

	/** The activity's matches, oldest first (the list puts each new one on top). */
	static Object getActivityMatchList(Call c) throws ApiError {
		Store.User u = c.user();
		Store st = c.store();
		Store.Activity a = ActivityEndpoints.activity(c);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Store.Match m : st.matches.values()) {
			if (a.id.equals(m.activityId)) {
				list.add(item(st, m, u));
			}
		}
		return new Page(list, c);
	}

	/** Admins, or those signed in, pair players of the activity (two for type 1, four for type 2). */
	static Object createMatch(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Activity a = ActivityEndpoints.activity(c);
		Store.Participant me = a.participants.get(u.id);
		if (!a.admins.contains(u.id) && (me == null || !me.signedIn)) {
			throw new ApiError(StubServer.FORBIDDEN, "签到后才能安排比赛");
		}
		if (a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, "活动已结束");
		}
		int type = c.intParam("type", 0);
		if (type != 1 && type != 2) {
			throw new ApiError(StubServer.MISSING, "缺少参数 type");
		}
		List<String> side1 = new ArrayList<String>(Arrays.asList(c.need("player1")));
		List<String> side2 = new ArrayList<String>(Arrays.asList(c.need("player2")));
		if (type == 2) {
			side1.add(c.need("player1A"));
			side2.add(c.need("player2A"));
		}
		List<String> all = new ArrayList<String>(side1);
		all.addAll(side2);
		for (String id : all) {
			if (st.user(id) == null) {
				throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
			}
			if (all.indexOf(id) != all.lastIndexOf(id)) {
				throw new ApiError(StubServer.CONFLICT, "同一个人不能重复上场");
			}
		}
		int sets = Math.max(1, c.intParam("num_of_sets", 1));
		Store.Match m = st.match(st.createMatch(a.id, type, u.id, side1, side2, sets));
		for (int i = 0; i < sets; i++) {
			m.setScores.add("0:0");
		}
		return Views.map("match_id", m.id);
	}

	/** Those who may act on a match: its players and the activity's admins. */
	static void mayPlay(Store st, Store.Match m, Store.User u) throws ApiError {
		Store.Activity a = st.activity(m.activityId);
		if (Store.sideOf(m, u.id) == 0 && (a == null || !a.admins.contains(u.id))) {
			throw new ApiError(StubServer.FORBIDDEN, "只有参赛选手或管理员才能操作");
		}
	}

	/** A waiting match starts once its activity is under way. */
	static Object startMatch(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Match m = match(c);
		mayPlay(st, m, u);
		Store.Activity a = st.activity(m.activityId);
		if (a.status == Store.ACTI_WAITING || a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, a.status >= Store.ACTI_ENDED ? "活动已结束" : "活动还没开始");
		}
		if (m.status != Store.MATCH_WAITING) {
			throw new ApiError(StubServer.CONFLICT, "比赛已经开始了");
		}
		m.status = PLAYING;
		m.startTime = Store.now();
		List<String> players = new ArrayList<String>(m.side1);
		players.addAll(m.side2);
		notifyPlayers(st, m, players, 2, "比赛开始了");
		return Views.map("match_id", m.id, "status", m.status);
	}

	/** A player (or admin) gives a set's score "a:b" while playing or after an appeal. */
	static Object setScore(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Match m = match(c);
		mayPlay(st, m, u);
		if (m.status != PLAYING && m.status != APPEALED) {
			throw new ApiError(StubServer.CONFLICT, m.status == Store.MATCH_WAITING ? "比赛还没开始" : "比分已经提交了");
		}
		int set = c.intParam("set_number", 1);
		String[] ab = c.need("score").split(":");
		int a, b;
		try {
			a = Integer.parseInt(ab[0].trim());
			b = Integer.parseInt(ab[1].trim());
		} catch (RuntimeException e) {
			throw new ApiError(StubServer.MISSING, "比分格式不对");
		}
		if (set < 1 || set > m.numSets) {
			throw new ApiError(StubServer.MISSING, "没有这一局");
		}
		if (a == b) {
			throw new ApiError(StubServer.CONFLICT, "羽毛球没有平局，请核对比分");
		}
		m.setScores.set(set - 1, a + ":" + b);
		m.scorekeeperId = u.id;
		m.finishTime = Store.now();
		m.status = SCORED;
		notifyPlayers(st, m, Store.sideOf(m, u.id) == 1 ? m.side2 : m.side1, 5, "比分待你确认");
		return Views.map("match_id", m.id, "score", Store.setsWon(m), "winner", Store.winner(m));
	}

	/**
	 * The side that did not give the score answers it: a player of that side, or an admin when that
	 * side has only virtual players.
	 */
	static void otherSide(Store st, Store.Match m, Store.User u) throws ApiError {
		if (m.status != SCORED) {
			throw new ApiError(StubServer.CONFLICT, m.status == Store.MATCH_CLOSED ? "比赛已经结束了" : "还没有待确认的比分");
		}
		int keeperSide = Store.sideOf(m, m.scorekeeperId);
		int mine = Store.sideOf(m, u.id);
		List<String> other = keeperSide == 1 ? m.side2 : m.side1;
		boolean otherVirtual = true;
		for (String id : other) {
			otherVirtual &= st.user(id).type == Store.VIRTUAL;
		}
		Store.Activity a = st.activity(m.activityId);
		boolean ok = keeperSide == 0 ? mine != 0 && !u.id.equals(m.scorekeeperId)
				: mine != 0 ? mine != keeperSide
				: otherVirtual && a != null && a.admins.contains(u.id) && !u.id.equals(m.scorekeeperId);
		if (!ok) {
			throw new ApiError(StubServer.FORBIDDEN, "比分要由对方确认");
		}
	}

	static Object confirmScore(Call c) throws ApiError {
		Store st = c.store();
		Store.Match m = match(c);
		otherSide(st, m, c.user());
		m.status = Store.MATCH_CLOSED;
		m.finishTime = Store.now();
		notifyPlayers(st, m, Store.sideOf(m, m.scorekeeperId) == 2 ? m.side2 : m.side1, 7, "比分已确认");
		return Views.map("match_id", m.id, "score", Store.setsWon(m), "winner", Store.winner(m));
	}

	static Object appealScore(Call c) throws ApiError {
		Store st = c.store();
		Store.Match m = match(c);
		otherSide(st, m, c.user());
		m.status = APPEALED;
		m.startAppealingTime = Store.now();
		return Views.map("match_id", m.id, "status", m.status);
	}

	/** A match message (type 3; stype 2 started, 5 score to confirm, 7 over) to the real players given. */
	static void notifyPlayers(Store st, Store.Match m, List<String> userIds, int stype, String text) {
		for (String id : userIds) {
			if (st.user(id).type != Store.VIRTUAL) {
				st.addMessage(id, Views.map("type", 3, "stype", stype, "time", (double) Store.now(), "title", "比赛通知",
						"text", text, "mid", m.id, "aid", m.activityId));
			}
		}
	}

	static Map<String, Object> person(Store st, String id) {
		Store.User u = id == null ? null : st.user(id);
		return u == null ? Views.map("name", "") : Views.player(u);
	}

	/** PKDetailInfo. */
	static Object getMatchInfo(Call c) throws ApiError {
		c.user();
		Store st = c.store();
		Store.Match m = match(c);
		List<Map<String, Object>> sets = new ArrayList<Map<String, Object>>();
		for (String score : m.setScores) {
			sets.add(Views.map("score", score));
		}
		return Views.map("match_id", m.id, "activity_id", m.activityId, "type", m.type, "num_of_sets", m.numSets,
				"player1", Views.players(st, m.side1), "player2", Views.players(st, m.side2),
				"creator", person(st, m.creatorId), "scorekeeper", person(st, m.scorekeeperId),
				"set_score_list", sets, "start_time", m.startTime, "end_time", m.finishTime,
				"start_appealing_time", m.startAppealingTime, "status", m.status);
	}

	/**
	 * Points of a guess against the confirmed result: 3 for the exact score, 1 for the right winner,
	 * 0 otherwise; null while the match is not closed.
	 */
	static Integer points(Store.Match m, Store.Guess g) {
		if (m.status != Store.MATCH_CLOSED) {
			return null;
		}
		String[] ab = g.score.split(":");
		int a = Integer.parseInt(ab[0].trim()), b = Integer.parseInt(ab[1].trim());
		if ((a + ":" + b).equals(m.setScores.get(0))) {
			return 3;
		}
		return (a > b ? 1 : b > a ? 2 : 0) == Store.winner(m) ? 1 : 0;
	}

	/** The match's guesses: player_name, guess_score and score_gained (empty until confirmed). */
	static Object getMatchGuessInfo(Call c) throws ApiError {
		c.user();
		Store st = c.store();
		Store.Match m = match(c);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Store.Guess g : st.guesses) {
			if (g.matchId.equals(m.id)) {
				Integer p = points(m, g);
				list.add(Views.map("player_id", g.userId, "player_name", st.user(g.userId).nickname,
						"guess_score", g.score, "score_gained", p == null ? "" : String.valueOf(p)));
			}
		}
		return new Page(list, c);
	}

	/** One guess a user, by someone not playing, before the match starts or early in it. */
	static Object guess(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Match m = match(c);
		if (Store.sideOf(m, u.id) != 0) {
			throw new ApiError(StubServer.FORBIDDEN, "参赛选手不能竞猜");
		}
		if (guessStatus(m) == 2) {
			throw new ApiError(StubServer.CONFLICT, "竞猜已结束");
		}
		if (guessOf(st, m, u.id) != null) {
			throw new ApiError(StubServer.CONFLICT, "已经竞猜过了");
		}
		String[] ab = c.need("guess_score").split(":");
		Store.Guess g = new Store.Guess();
		try {
			g.score = Integer.parseInt(ab[0].trim()) + ":" + Integer.parseInt(ab[1].trim());
		} catch (RuntimeException e) {
			throw new ApiError(StubServer.MISSING, "比分格式不对");
		}
		g.matchId = m.id;
		g.userId = u.id;
		g.time = Store.now();
		st.guesses.add(g);
		return Views.map("match_id", m.id, "guess_score", g.score);
	}

	/** A virtual player (type 3) made by the caller; in an activity it counts as signed in. */
	static Object createVirtualUser(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Activity a = null;
		if (c.param("activity_id") != null && !c.param("activity_id").isEmpty()) {
			a = ActivityEndpoints.activity(c);
			if (!st.involves(a, u.id)) {
				throw new ApiError(StubServer.FORBIDDEN, "没有参加该活动");
			}
		}
		Store.User v = st.createUser(Store.VIRTUAL, null, null, c.need("nickname"), null, c.param("local_pic_name"), u.cityCode, -1);
		if (a != null) {
			st.participant(a, v.id).signedIn = true;
		}
		return Views.map("user_id", v.id, "nickname", v.nickname);
	}

	/** add_single_fight|add_double_fight/<match_id>/<user_id>: a played match to show off. */
	static Object addFight(Call c, String kind) throws ApiError {
		Store st = c.store();
		Store.Match m = st.match(c.arg(0));
		if (m == null) {
			throw new ApiError(StubServer.NOT_FOUND, "比赛不存在");
		}
		if ((m.type == 1) != kind.equals("single_fight")) {
			throw new ApiError(StubServer.CONFLICT, "比赛类型不对");
		}
		Store.ShowOff s = st.addShowOff(kind, Arrays.asList(m.id, ShowOffEndpoints.user(c, c.arg(1)).id));
		return Views.map("show_url", FIGHT_BASE + s.id, "preview_url", FIGHT_BASE + s.id + "?preview=1");
	}

	static String names(Store st, List<String> ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids) {
			sb.append(sb.length() == 0 ? "" : "、").append(ShowOffEndpoints.esc(st.user(id).nickname));
		}
		return sb.toString();
	}

	/** show_fight/<id>: the match's sides and score as they are now. */
	static Object showFight(Call c) throws ApiError {
		Store st = c.store();
		Store.ShowOff s = st.showOffs.get(c.arg(0));
		if (s == null || !s.kind.endsWith("_fight")) {
			throw new ApiError(StubServer.NOT_FOUND, "页面不存在");
		}
		Store.Match m = st.match(s.args.get(0));
		Map<Integer, String> results = new HashMap<Integer, String>();
		results.put(0, "未分胜负");
		results.put(1, names(st, m.side1) + " 胜");
		results.put(2, names(st, m.side2) + " 胜");
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>羽毛球高手在此</title></head><body>"
				+ "<h1>" + names(st, m.side1) + " VS " + names(st, m.side2) + "</h1>"
				+ ShowOffEndpoints.row("比分", String.join(" ", m.setScores))
				+ ShowOffEndpoints.row("结果", m.status == Store.MATCH_CLOSED ? results.get(Store.winner(m)) : "比赛未结束")
				+ "</body></html>");
	}
}
