/*
 * Serves the activity and calendar routes that register binds on a StubServer: each handler reads
 * request parameters from the Call, looks up or changes activities, participants and courts in the
 * shared Store, and answers with maps built by Views or with a Page. Failures are thrown as
 * ApiError with a status constant and a message. The nearby listing filters with
 * CircleEndpoints.courtDistance and orders with its sortedIndexes. The calendar merges the
 * caller's activities with the store's site calendar entries, sorts them by time and groups them
 * by day in first-seen order.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Page;

/**
 * Activities, their participants and the user's calendar: activity/* and aggregate/get_user_calendar.
 */
final class ActivityEndpoints {

	private ActivityEndpoints() {
	}

	static void register(StubServer s) {
		s.route("activity/create_activity", ActivityEndpoints::createActivity);
		s.route("activity/get_activity_info", ActivityEndpoints::getActivityInfo);
		s.route("activity/get_activity_info_by_invite_code", ActivityEndpoints::getActivityInfoByInviteCode);
		s.route("activity/get_detailed_activity_info_by_invite_code", ActivityEndpoints::getActivityInfoByInviteCode);
		s.route("activity/get_activity_invite_code", ActivityEndpoints::getActivityInviteCode);
		s.route("activity/get_activity_participant_list", ActivityEndpoints::getActivityParticipantList);
		s.route("activity/sign_up", ActivityEndpoints::signUp);
		s.route("activity/get_near_activity_list", ActivityEndpoints::getNearActivityList);
		s.route("aggregate/get_user_calendar", ActivityEndpoints::getUserCalendar);
	}

	static Store.Activity activity(Call c) throws ApiError {
		Store.Activity a = c.store().activity(c.need("activity_id"));
		if (a == null) {
			throw new ApiError(StubServer.NOT_FOUND, "此活动不存在");
		}
		return a;
	}

	/** "yyyy-MM-dd HH:mm:ss" (local time, as the app formats it) in seconds. */
	static long seconds(Call c, String name) throws ApiError {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.need(name)).getTime() / 1000L;
		} catch (ParseException e) {
			throw new ApiError(StubServer.MISSING, "时间格式不对: " + name);
		}
	}

	/**
	 * Registered users only. The organizer is the first admin and is signed up; cost_detail comes as
	 * "court:30,drink:5". Answers new_activity_id.
	 */
	static Object createActivity(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		if (u.type == Store.GUEST) {
			throw new ApiError(StubServer.FORBIDDEN, "只有正式用户才有此权限");
		}
		String name = c.need("name");
		long start = seconds(c, "start_time");
		Store.Court court = st.courts.get(c.need("location_id"));
		if (court == null) {
			throw new ApiError(StubServer.NOT_FOUND, "球场不存在");
		}
		Store.Circle circle = null;
		if (c.param("circle_id") != null && !c.param("circle_id").isEmpty()) {
			circle = CircleEndpoints.circle(c);
			if (!circle.members.contains(u.id)) {
				throw new ApiError(StubServer.FORBIDDEN, "不是球会成员");
			}
		}
		Store.Activity a = st.createActivity(u, name, start, court);
		a.intro = c.param("introduction");
		a.privateValue = c.intParam("private", 0);
		a.circleId = circle == null ? null : circle.id;
		a.minLevel = c.intParam("min_level", -1);
		if (!Double.isNaN(c.doubleParam("total_cost"))) {
			a.totalCost = (float) c.doubleParam("total_cost");
			for (String item : (c.param("cost_detail") == null ? "" : c.param("cost_detail")).split(",")) {
				String[] kv = item.split(":");
				if (kv.length == 2) {
					a.costDetail.put(kv[0].trim(), kv[1].trim());
				}
			}
		}
		return Views.map("new_activity_id", a.id);
	}

	static Object getActivityInfo(Call c) throws ApiError {
		Store.User u = c.user();
		return Views.actiDetail(c.store(), activity(c), u);
	}

	/** ActiDetailInfo by its 4-letter invite code; the session is optional (guests look codes up). */
	static Object getActivityInfoByInviteCode(Call c) throws ApiError {
		Store.Activity a = c.store().activityByCode(c.need("invite_code"));
		if (a == null) {
			throw new ApiError(StubServer.NOT_FOUND, "邀请码无效");
		}
		return Views.actiDetail(c.store(), a, c.userOrNull());
	}

	/** The activity's 4-letter invite code (a string), for those it concerns. */
	static Object getActivityInviteCode(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = activity(c);
		if (!c.store().involves(a, u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "没有参加该活动");
		}
		return a.inviteCode;
	}

	/**
	 * Member maps with signed_up, signed_in and is_spectator ("1"/"0"): the circle's members for a
	 * circle activity, then everyone else who took part.
	 */
	static Object getActivityParticipantList(Call c) throws ApiError {
		c.user();
		Store st = c.store();
		Store.Activity a = activity(c);
		List<String> ids = new ArrayList<String>();
		Store.Circle circle = a.circleId == null ? null : st.circle(a.circleId);
		if (circle != null) {
			ids.addAll(circle.members);
		}
		for (String id : a.participants.keySet()) {
			if (!ids.contains(id)) {
				ids.add(id);
			}
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : ids) {
			Store.Participant p = a.participants.get(id);
			Map<String, Object> m = Views.member(st.user(id));
			m.put("signed_up", p != null && p.signedUp ? "1" : "0");
			m.put("signed_in", p != null && p.signedIn ? "1" : "0");
			m.put("is_spectator", p != null && p.spectator ? "1" : "0");
			m.put("is_admin", a.admins.contains(id) ? "1" : "0");
			list.add(m);
		}
		return new Page(list, c);
	}

	/** Signs the caller up (not after the end, not twice, not under min_level); a spectator stops watching. */
	static Object signUp(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = activity(c);
		Store.Participant p = a.participants.get(u.id);
		if (a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, "活动已结束");
		}
		if (p != null && p.signedUp) {
			throw new ApiError(StubServer.CONFLICT, "已经报名了");
		}
		if (a.minLevel >= 0 && u.level < a.minLevel) {
			throw new ApiError(StubServer.FORBIDDEN, "等级不够，不能报名");
		}
		p = c.store().participant(a, u.id);
		p.signedUp = true;
		p.spectator = false;
		return Views.map("activity_id", a.id);
	}

	/** ActiInfo list of public activities in the statuses asked for, nearest court first. */
	static Object getNearActivityList(Call c) throws ApiError {
		c.user();
		Store st = c.store();
		List<String> statuses = c.param("status") == null || c.param("status").isEmpty() ? null
				: Arrays.asList(c.param("status").split(","));
		List<Store.Activity> found = new ArrayList<Store.Activity>();
		List<Double> distances = new ArrayList<Double>();
		for (Store.Activity a : st.activities.values()) {
			double d = CircleEndpoints.courtDistance(c, st.courts.get(a.courtId));
			if (!Double.isNaN(d) && a.privateValue == 0
					&& (statuses == null || statuses.contains(String.valueOf(a.status)))) {
				found.add(a);
				distances.add(d);
			}
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i : CircleEndpoints.sortedIndexes(distances)) {
			list.add(Views.actiInfo(st, found.get(i)));
		}
		return new Page(list, c);
	}

	/**
	 * CalendarResult: the caller's activities and the site's news and quiz games between start_time
	 * and end_time grouped by day ("calendar"), and the next activity still to come
	 * ("upcoming_activity_info"); with no session, no activities (a stale or wrong token is still refused).
	 */
	static Object getUserCalendar(Call c) throws ApiError {
		String token = c.param("session_token");
		Store.User u = token == null || token.isEmpty() ? null : c.user();
		Store st = c.store();
		long from = seconds(c, "start_time"), to = seconds(c, "end_time");
		List<Store.Activity> mine = new ArrayList<Store.Activity>();
		Store.Activity upcoming = null;
		for (Store.Activity a : st.activities.values()) {
			if (u != null && st.involves(a, u.id)) {
				if (a.startTime >= from && a.startTime <= to) {
					mine.add(a);
				}
				if (a.startTime >= Store.now() && a.status < Store.ACTI_ENDED
						&& (upcoming == null || a.startTime < upcoming.startTime)) {
					upcoming = a;
				}
			}
		}
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (Store.Activity a : mine) {
			items.add(Views.map("datetime", a.startTime, "type", 1, "content", calendarContent(st, a)));
		}
		for (JsonObject item : st.siteCalendar) {
			long t = item.get("datetime").getAsLong();
			if (t >= from && t <= to) {
				items.add(Views.map("datetime", t, "type", item.get("type").getAsInt(), "content", item.get("content")));
			}
		}
		items.sort((x, y) -> Long.compare((Long) x.get("datetime"), (Long) y.get("datetime")));
		Map<String, List<Map<String, Object>>> days = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> item : items) {
			String day = Views.format((Long) item.get("datetime"), "yyyy-MM-dd");
			if (!days.containsKey(day)) {
				days.put(day, new ArrayList<Map<String, Object>>());
			}
			days.get(day).add(item);
		}
		List<Map<String, Object>> calendar = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
			calendar.add(Views.map("date", e.getKey(), "item_list", e.getValue()));
		}
		return Views.map("calendar", calendar,
				"upcoming_activity_info", upcoming == null ? null : Views.actiInfo(st, upcoming));
	}

	/** UserCalendarItem.ContentItem for an activity. */
	static Map<String, Object> calendarContent(Store st, Store.Activity a) {
		Map<String, Object> m = Views.actiInfo(st, a);
		int signUps = 0;
		for (Store.Participant p : a.participants.values()) {
			signUps += p.signedUp ? 1 : 0;
		}
		m.put("name", a.name);
		m.put("total_participants", signUps);
		m.put("organizer", Views.member(st.user(a.organizerId)));
		Store.Circle circle = a.circleId == null ? null : st.circle(a.circleId);
		if (circle != null) {
			m.put("circle", Views.map("circle_id", circle.id, "circle_name", circle.name,
					"image_url", circle.logoUrl, "local_pic_name", circle.localPic));
		}
		return m;
	}
}
