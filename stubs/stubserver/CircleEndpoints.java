package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Page;

/**
 * Circles, memberships, join requests and courts: circle/*, aggregate/get_aggregate_circle_info and
 * court/query_court_list.
 */
final class CircleEndpoints {

	private CircleEndpoints() {
	}

	static void register(StubServer s) {
		s.route("circle/create_circle", CircleEndpoints::createCircle);
		s.route("circle/upload_circle_logo", CircleEndpoints::uploadCircleLogo);
		s.route("circle/get_near_circle_list", CircleEndpoints::getNearCircleList);
		s.route("circle/get_detailed_circle_info_by_invite_code", CircleEndpoints::getDetailedCircleInfoByInviteCode);
		s.route("circle/join_circle", CircleEndpoints::joinCircle);
		s.route("circle/apply_for_joining_circle", CircleEndpoints::applyForJoiningCircle);
		s.route("circle/permit_to_join_circle", CircleEndpoints::permitToJoinCircle);
		s.route("circle/reject_to_join_circle", CircleEndpoints::rejectToJoinCircle);
		s.route("circle/get_my_circle_detail_list", CircleEndpoints::getMyCircleDetailList);
		s.route("aggregate/get_aggregate_circle_info", CircleEndpoints::getAggregateCircleInfo);
		s.route("circle/follow_circle", CircleEndpoints::followCircle);
		s.route("circle/quit_circle", CircleEndpoints::quitCircle);
		s.route("circle/get_circle_invite_code", CircleEndpoints::getCircleInviteCode);
		s.route("court/query_court_list", CircleEndpoints::queryCourtList);
	}

	static Store.Circle circle(Call c) throws ApiError {
		Store.Circle circle = c.store().circle(c.need("circle_id"));
		if (circle == null) {
			throw new ApiError(StubServer.NOT_FOUND, "该球会不存在");
		}
		return circle;
	}

	/** Registered users only; the creator becomes admin and first member. Answers new_circle_id. */
	static Object createCircle(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		if (u.type == Store.GUEST) {
			throw new ApiError(StubServer.FORBIDDEN, "只有正式用户才有此权限");
		}
		Store.Court home = st.courts.get(c.need("home_id"));
		if (home == null) {
			throw new ApiError(StubServer.NOT_FOUND, "球场不存在");
		}
		String obj = c.param("image_obj_name");
		String logo = obj != null && st.pictures.containsKey(obj) ? UserEndpoints.PIC_BASE + obj : null;
		Store.Circle circle = st.createCircle(u, c.need("name"), home, c.param("introduction"),
				c.intParam("type", 1), c.intParam("permission_rule", 0), c.param("local_pic_name"), logo);
		return Views.map("new_circle_id", circle.id);
	}

	/** Stores a logo picture; with circle_id (admin only) it becomes that circle's logo. */
	static Object uploadCircleLogo(Call c) throws ApiError {
		Store.User u = c.user();
		if (c.file == null) {
			throw new ApiError(StubServer.MISSING, "没有上传图片");
		}
		Store.Circle circle = null;
		if (c.param("circle_id") != null && !c.param("circle_id").isEmpty()) {
			circle = circle(c);
			if (!circle.adminId.equals(u.id)) {
				throw new ApiError(StubServer.FORBIDDEN, "只有管理员可以修改队旗");
			}
		}
		Store.Picture p = c.store().addPicture(u.id, c.file, c.fileType);
		if (circle != null) {
			circle.logoUrl = UserEndpoints.PIC_BASE + p.id;
			circle.localPic = null;
		}
		return Views.map("image_obj_name", p.id, "image_url", UserEndpoints.PIC_BASE + p.id);
	}

	/**
	 * CircleInfo list, nearest home court first, within max_distance km of latitude/longitude; when
	 * no position is given, the circles whose home court is in city_code.
	 */
	static Object getNearCircleList(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		List<Store.Circle> found = new ArrayList<Store.Circle>();
		List<Double> distances = new ArrayList<Double>();
		for (Store.Circle circle : st.circles.values()) {
			double d = courtDistance(c, st.courts.get(circle.homeId));
			if (!Double.isNaN(d)) {
				found.add(circle);
				distances.add(d);
			}
		}
		List<Integer> order = sortedIndexes(distances);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i : order) {
			list.add(Views.circleInfo(st, found.get(i), u, false));
		}
		return new Page(list, c);
	}

	/**
	 * Distance in km from the asked position to the court, or NaN when the court is out of range
	 * (farther than max_distance, or, without a position, in another city than city_code).
	 */
	static double courtDistance(Call c, Store.Court court) {
		if (court == null) {
			return Double.NaN;
		}
		double lat = c.doubleParam("latitude"), lng = c.doubleParam("longitude");
		if (Double.isNaN(lat) || Double.isNaN(lng)) {
			String city = c.param("city_code");
			return city == null || city.isEmpty() || city.equals(court.cityCode) ? 0 : Double.NaN;
		}
		double d = Store.distanceKm(lat, lng, court.latitude, court.longitude);
		double max = c.doubleParam("max_distance");
		return Double.isNaN(max) || d <= max ? d : Double.NaN;
	}

	static List<Integer> sortedIndexes(final List<Double> keys) {
		List<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < keys.size(); i++) {
			order.add(i);
		}
		order.sort((x, y) -> Double.compare(keys.get(x), keys.get(y)));
		return order;
	}

	/** CircleInfo by its 5-digit invite code; the session is optional (guests look codes up). */
	static Object getDetailedCircleInfoByInviteCode(Call c) throws ApiError {
		Store.Circle circle = c.store().circleByCode(c.need("invite_code"));
		if (circle == null) {
			throw new ApiError(StubServer.NOT_FOUND, "邀请码无效");
		}
		return Views.circleInfo(c.store(), circle, c.userOrNull(), false);
	}

	/** Joins directly; only circles open to all (permission_rule 0) allow it. */
	static Object joinCircle(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Circle circle = circle(c);
		if (circle.members.contains(u.id)) {
			throw new ApiError(StubServer.CONFLICT, "已经是球会成员");
		}
		if (circle.permissionRule != 0) {
			throw new ApiError(StubServer.FORBIDDEN, "该球会需要申请加入");
		}
		c.store().addMember(circle, u.id);
		return null;
	}

	/** Files a join request with the message and tells the admin (circle message, subtype 1). */
	static Object applyForJoiningCircle(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		Store.Circle circle = circle(c);
		if (circle.members.contains(u.id)) {
			throw new ApiError(StubServer.CONFLICT, "已经是球会成员");
		}
		if (st.pendingRequest(circle, u.id) != null) {
			throw new ApiError(StubServer.CONFLICT, "已经申请过了，请等待审批");
		}
		String message = c.param("message") == null ? "" : c.param("message");
		Store.JoinRequest r = st.addJoinRequest(circle, u, message);
		st.addMessage(circle.adminId, Views.map("type", 1, "stype", 1, "time", (double) r.applyTime,
				"title", "球会审批", "text", u.nickname + "申请加入" + circle.name + "：" + message,
				"cid", circle.id, "circle_name", circle.name, "applicant_name", u.nickname,
				"request_id", String.valueOf(r.id)));
		return Views.map("request_id", String.valueOf(r.id));
	}

	static Object permitToJoinCircle(Call c) throws ApiError {
		return answerRequest(c, true);
	}

	static Object rejectToJoinCircle(Call c) throws ApiError {
		return answerRequest(c, false);
	}

	/** The admin answers a pending request; the applicant gets a circle message (subtype 2, code). */
	static Object answerRequest(Call c, boolean permit) throws ApiError {
		Store st = c.store();
		Store.User admin = c.user();
		Store.JoinRequest r = st.requests.get(c.intParam("request_id", -1));
		if (r == null) {
			throw new ApiError(StubServer.NOT_FOUND, "申请不存在");
		}
		Store.Circle circle = st.circle(r.circleId);
		if (!circle.adminId.equals(admin.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "只有管理员可以审批");
		}
		if (r.state != 0) {
			throw new ApiError(StubServer.CONFLICT, "该申请已处理");
		}
		r.state = permit ? 1 : 2;
		if (permit) {
			st.addMember(circle, r.userId);
		}
		st.addMessage(r.userId, Views.map("type", 1, "stype", 2, "time", (double) Store.now(),
				"title", "审批结果", "text", (permit ? "已批准你加入" : "未批准你加入") + circle.name,
				"cid", circle.id, "circle_name", circle.name, "code", permit ? 1 : 0,
				"request_id", String.valueOf(r.id)));
		return null;
	}

	/** CircleInfo list of the circles the caller is a member of; hide_virtual_role=1 drops virtual members. */
	static Object getMyCircleDetailList(Call c) throws ApiError {
		Store.User u = c.user();
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Store.Circle circle : c.store().circles.values()) {
			if (circle.members.contains(u.id)) {
				list.add(Views.circleInfo(c.store(), circle, u, c.intParam("hide_virtual_role", 0) == 1));
			}
		}
		return new Page(list, c);
	}

	/** CircleDetailInfo, members and activities paged by circle_member_* and activity_*. */
	static Object getAggregateCircleInfo(Call c) throws ApiError {
		Store.User u = c.user();
		return Views.circleDetail(c.store(), circle(c), u, c);
	}

	static Object followCircle(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Circle circle = circle(c);
		if (circle.members.contains(u.id) || circle.followers.contains(u.id)) {
			throw new ApiError(StubServer.CONFLICT, "已经关注或加入了该球会");
		}
		circle.followers.add(u.id);
		return null;
	}

	/** A member leaves; the admin has to hand the circle over first. */
	static Object quitCircle(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Circle circle = circle(c);
		if (!circle.members.contains(u.id)) {
			throw new ApiError(StubServer.CONFLICT, "不是球会成员");
		}
		if (circle.adminId.equals(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "管理员不能退出球会，请先转让管理员");
		}
		circle.members.remove(u.id);
		return null;
	}

	/** The circle's 5-digit invite code (a string), for its members. */
	static Object getCircleInviteCode(Call c) throws ApiError {
		Store.User u = c.user();
		Store.Circle circle = circle(c);
		if (!circle.members.contains(u.id)) {
			throw new ApiError(StubServer.FORBIDDEN, "不是球会成员");
		}
		return circle.inviteCode;
	}

	/** CourtInfo list matching keyword (name or address), nearest first, as in getNearCircleList. */
	static Object queryCourtList(Call c) throws ApiError {
		c.user();
		String keyword = c.param("keyword") == null ? "" : c.param("keyword").trim();
		List<Store.Court> found = new ArrayList<Store.Court>();
		List<Double> distances = new ArrayList<Double>();
		for (Store.Court court : c.store().courts.values()) {
			double d = courtDistance(c, court);
			if (!Double.isNaN(d) && (keyword.isEmpty() || court.name.contains(keyword)
					|| (court.address != null && court.address.contains(keyword)))) {
				found.add(court);
				distances.add(d);
			}
		}
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i : sortedIndexes(distances)) {
			list.add(Views.court(found.get(i)));
		}
		return new Page(list, c);
	}
}
