/*
 * Serves circle administration routes: three of the five handlers resolve the caller and, through
 * adminCircle, require that caller to be the circle's admin before changing the Store's circle or
 * queuing messages with addMessage. The share page tries the code as a circle code first and hands
 * any other code to ActivityAdminEndpoints.showInviteCode.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;

/**
 * Circle administration and invitations: circle/modify_circle_info, circle/kickout,
 * circle/change_admin, circle/invite_to_join_circle and the invite-code share page
 * show_off/show_invite_code/<code> (registered after ActivityAdminEndpoints, whose activity page it keeps).
 */
final class CircleAdminEndpoints {

	private CircleAdminEndpoints() {
	}

	static void register(StubServer s) {
		s.route("circle/modify_circle_info", CircleAdminEndpoints::modifyCircleInfo);
		s.route("circle/kickout", CircleAdminEndpoints::kickout);
		s.route("circle/change_admin", CircleAdminEndpoints::changeAdmin);
		s.route("circle/invite_to_join_circle", CircleAdminEndpoints::inviteToJoinCircle);
		s.route("show_off/show_invite_code", CircleAdminEndpoints::showInviteCode);
	}

	/** The circle named by circle_id, when the caller is its admin. */
	static Store.Circle adminCircle(Call c, Store.User u) throws ApiError {
		Store.Circle circle = CircleEndpoints.circle(c);
		if (!circle.adminId.equals(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "只有管理员可以操作");
		}
		return circle;
	}

	/** The admin changes the fields sent: name, introduction, permission_rule, local_pic_name, image_obj_name. */
	static Object modifyCircleInfo(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Circle circle = adminCircle(c, u);
		if (c.param("name") != null) {
			if (c.param("name").trim().isEmpty()) {
				throw new ApiError(StubServer.MISSING, "球会名称不能为空");
			}
			circle.name = c.param("name");
		}
		if (c.param("introduction") != null) {
			circle.intro = c.param("introduction");
		}
		if (c.param("permission_rule") != null) {
			circle.permissionRule = c.intParam("permission_rule", circle.permissionRule);
		}
		if (c.param("local_pic_name") != null && !c.param("local_pic_name").isEmpty()) {
			circle.localPic = c.param("local_pic_name");
			circle.logoUrl = null;
		}
		String obj = c.param("image_obj_name");
		if (obj != null && st.pictures.containsKey(obj)) {
			circle.logoUrl = UserEndpoints.PIC_BASE + obj;
			circle.localPic = null;
		}
		if (c.param("home_id") != null && !c.param("home_id").isEmpty()) {
			if (!st.courts.containsKey(c.param("home_id"))) {
				throw new ApiError(StubServer.NOT_FOUND, "球场不存在");
			}
			circle.homeId = c.param("home_id");
		}
		return null;
	}

	/** The admin removes kicked_user_id; the member gets a circle message (subtype 4). */
	static Object kickout(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Circle circle = adminCircle(c, u);
		String memberId = c.need("kicked_user_id");
		if (!circle.members.contains(memberId)) {
			throw new ApiError(StubServer.NOT_FOUND, "不是球会成员");
		}
		if (memberId.equals(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "不能踢出自己");
		}
		circle.members.remove(memberId);
		Store.User m = st.user(memberId);
		st.addMessage(memberId, Views.map("type", 1, "stype", 4, "time", (double) Store.now(), "title", "球会通知",
				"text", "你已被移出" + circle.name, "cid", circle.id, "circle_name", circle.name,
				"member_id", memberId, "member_name", m == null ? null : m.nickname));
		return null;
	}

	/** The admin hands the circle to the member new_admin_id; members get a circle message (subtype 3). */
	static Object changeAdmin(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Circle circle = adminCircle(c, u);
		String newId = c.need("new_admin_id");
		if (!circle.members.contains(newId)) {
			throw new ApiError(StubServer.NOT_FOUND, "不是球会成员");
		}
		circle.adminId = newId;
		Store.User n = st.user(newId);
		for (String id : circle.members) {
			st.addMessage(id, Views.map("type", 1, "stype", 3, "time", (double) Store.now(), "title", "球会通知",
					"text", n.nickname + "成为" + circle.name + "的会长", "cid", circle.id, "circle_name", circle.name,
					"old_admin_id", Integer.parseInt(u.id), "new_admin_id", Integer.parseInt(newId),
					"new_admin_name", n.nickname));
		}
		return null;
	}

	/** A member invites users (invitee_list, comma separated): each gets the code (circle message, subtype 6). */
	static Object inviteToJoinCircle(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Circle circle = CircleEndpoints.circle(c);
		if (!circle.members.contains(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "不是球会成员");
		}
		for (Store.User invitee : invitees(c)) {
			st.addMessage(invitee.id, Views.map("type", 1, "stype", 6, "time", (double) Store.now(),
					"title", "球会邀请", "text", u.nickname + "邀请你加入" + circle.name, "cid", circle.id,
					"circle_name", circle.name, "invite_code", circle.inviteCode,
					"inviter_id", Integer.parseInt(u.id), "inviter_name", u.nickname));
		}
		return null;
	}

	static List<Store.User> invitees(Call c) throws ApiError {
		List<Store.User> list = new ArrayList<Store.User>();
		for (String id : c.need("invitee_list").split(",")) {
			Store.User invitee = c.store().user(id.trim());
			if (invitee == null) {
				throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
			}
			list.add(invitee);
		}
		return list;
	}

	/** show_invite_code/<code>: the circle a 5-digit code opens, as a page; activity codes go to ActivityAdminEndpoints. */
	static Object showInviteCode(Call c) throws ApiError {
		Store st = c.store();
		String code = c.arg(0);
		Store.Circle circle = st.circleByCode(code);
		if (circle == null) {
			return ActivityAdminEndpoints.showInviteCode(c);
		}
		Store.User admin = st.user(circle.adminId);
		String body = "<h1>" + ShowOffEndpoints.esc(circle.name) + "</h1>" + ShowOffEndpoints.row("会长", admin.nickname)
				+ ShowOffEndpoints.row("成员", circle.members.size()) + ShowOffEndpoints.row("邀请码", circle.inviteCode);
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>江湖招集令</title></head><body>"
				+ body + "</body></html>");
	}
}
