package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;

/**
 * What is done to an activity after it is made: modify_activity, modify_activity_cost,
 * delete_activity, spectate_activity, start_activity, stop_activity, sign_in, sign_in_for_other,
 * invite_to_join_activity, and the invite code's share page show_off/show_invite_code/<code>. The
 * activity's people get an activity message when it is changed, started or stopped, and when it
 * starts soon.
 */
final class ActivityAdminEndpoints {

	/** Seconds before its start when an activity's people are reminded of it. */
	static final long REMIND_BEFORE = 2 * 3600;

	private ActivityAdminEndpoints() {
	}

	static void register(StubServer s) {
		s.route("activity/modify_activity", ActivityAdminEndpoints::modifyActivity);
		s.route("activity/modify_activity_cost", ActivityAdminEndpoints::modifyActivityCost);
		s.route("activity/delete_activity", ActivityAdminEndpoints::deleteActivity);
		s.route("activity/spectate_activity", ActivityAdminEndpoints::spectateActivity);
		s.route("activity/start_activity", ActivityAdminEndpoints::startActivity);
		s.route("activity/stop_activity", ActivityAdminEndpoints::stopActivity);
		s.route("activity/sign_in", ActivityAdminEndpoints::signIn);
		s.route("activity/sign_in_for_other", ActivityAdminEndpoints::signInForOther);
		s.route("activity/invite_to_join_activity", ActivityAdminEndpoints::inviteToJoinActivity);
		s.route("show_off/show_invite_code", ActivityAdminEndpoints::showInviteCode);
	}

	/** The activity, when the caller is one of its admins. */
	static Store.Activity adminActivity(Call c, Store.User u) throws ApiError {
		Store.Activity a = ActivityEndpoints.activity(c);
		if (!a.admins.contains(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "只有活动管理员才有此权限");
		}
		return a;
	}

	/** Cost as create_activity takes it: total_cost and "court:30,drink:5"; none clears it. */
	static void putCost(Call c, Store.Activity a) {
		a.costDetail.clear();
		a.totalCost = Double.isNaN(c.doubleParam("total_cost")) ? -1 : (float) c.doubleParam("total_cost");
		for (String item : (c.param("cost_detail") == null ? "" : c.param("cost_detail")).split(",")) {
			String[] kv = item.split(":");
			if (kv.length == 2) {
				a.costDetail.put(kv[0].trim(), kv[1].trim());
			}
		}
	}

	/** Takes the create_activity fields again, while the activity has not started. */
	static Object modifyActivity(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Activity a = adminActivity(c, u);
		if (a.status >= 2) {
			throw new ApiError(StubServer.CONFLICT, "活动已开始，不能修改");
		}
		String name = c.need("name");
		long start = ActivityEndpoints.seconds(c, "start_time");
		Store.Court court = st.courts.get(c.need("location_id"));
		if (court == null) {
			throw new ApiError(StubServer.NOT_FOUND, "球场不存在");
		}
		String circleId = null;
		if (c.param("circle_id") != null && !c.param("circle_id").isEmpty()) {
			Store.Circle circle = CircleEndpoints.circle(c);
			if (!circle.members.contains(u.id)) {
				throw new ApiError(StubServer.FORBIDDEN, "不是球会成员");
			}
			circleId = circle.id;
		}
		a.name = name;
		a.startTime = start;
		a.courtId = court.id;
		a.intro = c.param("introduction");
		a.privateValue = c.intParam("private", 0);
		a.circleId = circleId;
		a.minLevel = c.intParam("min_level", -1);
		putCost(c, a);
		notifyPeople(st, a, u.id, 5, "活动变更", a.name + "有变动");
		return Views.map("activity_id", a.id);
	}

	/** Admins change the cost at any time before the end. */
	static Object modifyActivityCost(Call c) throws ApiError {
		Store.Activity a = adminActivity(c, c.user());
		if (a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, "活动已结束");
		}
		c.need("total_cost");
		putCost(c, a);
		return Views.map("activity_id", a.id, "total_cost", a.totalCost);
	}

	/** The organizer deletes a waiting activity, with its matches. */
	static Object deleteActivity(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Activity a = ActivityEndpoints.activity(c);
		if (!a.organizerId.equals(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "只有发起人才能删除活动");
		}
		if (a.status >= 2) {
			throw new ApiError(StubServer.CONFLICT, "活动已开始，不能删除");
		}
		st.activities.remove(a.id);
		st.matches.values().removeIf(m -> a.id.equals(m.activityId));
		return Views.map("activity_id", a.id);
	}

	/** Watch an activity that has not ended; those signed up play rather than watch. */
	static Object spectateActivity(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = ActivityEndpoints.activity(c);
		Store.Participant p = a.participants.get(u.id);
		if (a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, "活动已结束");
		}
		if (p != null && (p.signedUp || p.signedIn)) {
			throw new ApiError(StubServer.CONFLICT, "已经报名了");
		}
		if (p != null && p.spectator) {
			throw new ApiError(StubServer.CONFLICT, "已经在围观了");
		}
		c.store().participant(a, u.id).spectator = true;
		return Views.map("activity_id", a.id);
	}

	/** Starts the activity; its people are called to sign in. */
	static Object startActivity(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = adminActivity(c, u);
		if (a.status != Store.ACTI_WAITING) {
			throw new ApiError(StubServer.CONFLICT, a.status >= Store.ACTI_ENDED ? "活动已结束" : "活动已经开始了");
		}
		a.status = Store.ACTI_STARTED;
		notifyPeople(c.store(), a, u.id, 1, "活动开始", a.name + "开始了，快来签到");
		return Views.map("activity_id", a.id, "status", a.status);
	}

	static Object stopActivity(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = adminActivity(c, u);
		if (a.status == Store.ACTI_WAITING || a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, a.status >= Store.ACTI_ENDED ? "活动已结束" : "活动还没开始");
		}
		a.status = Store.ACTI_ENDED;
		a.endTime = Store.now();
		notifyPeople(c.store(), a, u.id, 2, "活动结束", a.name + "结束了");
		return Views.map("activity_id", a.id, "status", a.status);
	}

	/** Reminds the people of each waiting activity that starts within REMIND_BEFORE, once. */
	static void remindSoon(Store st) {
		long now = Store.now();
		for (Store.Activity a : st.activities.values()) {
			if (!a.reminded && a.status == Store.ACTI_WAITING && a.startTime >= now && a.startTime - now <= REMIND_BEFORE) {
				a.reminded = true;
				notifyPeople(st, a, null, 7, "活动提醒", a.name + "快开始了");
			}
		}
	}

	/**
	 * An activity message (type 2; stype 1 started, 2 ended, 5 changed, 7 starts soon) to each of the
	 * activity's people but the one acting and virtual players.
	 */
	static void notifyPeople(Store st, Store.Activity a, String actorId, int stype, String title, String text) {
		for (Store.User p : st.users.values()) {
			if (p.type != Store.VIRTUAL && !p.id.equals(actorId) && st.involves(a, p.id)) {
				st.addMessage(p.id, Views.map("type", 2, "stype", stype, "time", (double) Store.now(), "title", title,
						"text", text, "aid", a.id, "activity_name", a.name, "start_time", a.startTime));
			}
		}
	}

	/** Marks the user present in an activity under way; a spectator who signs in plays. */
	static void signIn(Store st, Store.Activity a, String userId) throws ApiError {
		if (a.status == Store.ACTI_WAITING) {
			throw new ApiError(StubServer.CONFLICT, "活动还没开始，不能签到");
		}
		if (a.status >= Store.ACTI_ENDED) {
			throw new ApiError(StubServer.CONFLICT, "活动已结束");
		}
		Store.Participant p = st.participant(a, userId);
		p.signedIn = true;
		p.spectator = false;
	}

	static Object signIn(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Activity a = ActivityEndpoints.activity(c);
		if (a.participants.containsKey(u.id) && a.participants.get(u.id).signedIn) {
			throw new ApiError(StubServer.CONFLICT, "已经签到了");
		}
		signIn(c.store(), a, u.id);
		return Views.map("activity_id", a.id);
	}

	/** An admin signs in the users of user_list ("12,34," as the app sends it). */
	static Object signInForOther(Call c) throws ApiError {
		Store st = c.store();
		Store.Activity a = adminActivity(c, c.user());
		List<String> ids = ids(c, "user_list");
		for (String id : ids) {
			signIn(st, a, id);
		}
		return Views.map("activity_id", a.id, "sign_in_count", ids.size());
	}

	/** Those the activity concerns invite users (invitee_list "12,34"); each gets an invitation (stype 3). */
	static Object inviteToJoinActivity(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Activity a = ActivityEndpoints.activity(c);
		if (!st.involves(a, u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "没有参加该活动");
		}
		List<String> ids = ids(c, "invitee_list");
		for (String id : ids) {
			st.addMessage(id, Views.map("type", 2, "stype", 3, "time", (double) Store.now(), "title", "活动邀请",
					"text", u.nickname + "邀请你参加" + a.name, "aid", a.id, "activity_name", a.name,
					"invite_code", a.inviteCode, "inviter_id", Integer.parseInt(u.id), "inviter_name", u.nickname));
		}
		return Views.map("activity_id", a.id, "invitee_count", ids.size());
	}

	/** Known user ids of a comma list; refuses an empty list or an unknown id. */
	static List<String> ids(Call c, String name) throws ApiError {
		List<String> ids = new ArrayList<String>();
		for (String id : c.need(name).split(",")) {
			if (!id.trim().isEmpty()) {
				if (c.store().user(id.trim()) == null) {
					throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
				}
				ids.add(id.trim());
			}
		}
		if (ids.isEmpty()) {
			throw new ApiError(StubServer.MISSING, "缺少参数 " + name);
		}
		return ids;
	}

	/** show_invite_code/<code>: the activity of the code as a small HTML page. */
	static Object showInviteCode(Call c) throws ApiError {
		Store st = c.store();
		Store.Activity a = st.activityByCode(c.arg(0));
		if (a == null) {
			throw new ApiError(StubServer.NOT_FOUND, "邀请码无效");
		}
		Store.Court court = st.courts.get(a.courtId);
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>以球会友</title></head><body>"
				+ "<h1>" + ShowOffEndpoints.esc(a.name) + "</h1>"
				+ ShowOffEndpoints.row("时间", Views.format(a.startTime, "yyyy-MM-dd HH:mm"))
				+ ShowOffEndpoints.row("球场", court == null ? "" : court.name)
				+ ShowOffEndpoints.row("邀请码", a.inviteCode) + "</body></html>");
	}
}
