package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Page;

/**
 * Accounts, profile, pictures and a user's own data: user/*, aggregate/get_user_aggregate_data,
 * aggregate/get_doubles_battle_data, history/* and the picture files (pic/<id>).
 */
final class UserEndpoints {

	/** Where uploaded pictures are served from, on the app's fixed host. */
	static final String PIC_BASE = "http://203.0.113.10:8008/badminton/jianghu/pic/";

	private UserEndpoints() {
	}

	static void register(StubServer s) {
		s.route("user/register", UserEndpoints::register);
		s.route("user/login", UserEndpoints::login);
		s.route("user/get_user_info", UserEndpoints::getUserInfo);
		s.route("user/bind_device", UserEndpoints::bindDevice);
		s.route("user/is_phone_number_available", UserEndpoints::isPhoneNumberAvailable);
		s.route("user/upgrade_to_registered_user", UserEndpoints::upgradeToRegisteredUser);
		s.route("user/modify_user_info", UserEndpoints::modifyUserInfo);
		s.route("user/upload_picture", UserEndpoints::uploadPicture);
		s.route("user/modify_password", UserEndpoints::modifyPassword);
		s.route("user/logout", UserEndpoints::logout);
		s.route("aggregate/get_user_aggregate_data", UserEndpoints::getUserAggregateData);
		s.route("aggregate/get_doubles_battle_data", UserEndpoints::getDoublesBattleData);
		s.route("history/get_partner_list", UserEndpoints::getPartnerList);
		s.route("history/get_user_match_list", UserEndpoints::getUserMatchList);
		s.route("pic", UserEndpoints::picture);
	}

	/**
	 * With phone_number and password: a registered account (InfoFix/LevelPick form); without: a
	 * guest account from nickname, gender and local_pic_name. Answers user_id and session_token.
	 */
	static Object register(Call c) throws ApiError {
		Store st = c.store();
		String phone = c.param("phone_number");
		Store.User u;
		if (phone != null && !phone.isEmpty()) {
			String password = c.need("password");
			if (st.userByPhone(phone) != null) {
				throw new ApiError(StubServer.CONFLICT, "手机号码已被注册");
			}
			u = st.createUser(Store.REGISTERED, phone, password, c.need("nickname"), c.param("gender"),
					c.param("local_pic_name"), c.intParam("city_code", 0), c.intParam("jianghu_level", 0));
		} else {
			u = st.createUser(Store.GUEST, null, null, c.need("nickname"), c.param("gender"),
					c.param("local_pic_name"), c.intParam("city_code", 0), c.intParam("jianghu_level", 0));
		}
		return Views.map("user_id", u.id, "session_token", st.openSession(u));
	}

	/** login_name is the phone number; password is compared as sent (the app sends it encrypted). */
	static Object login(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = st.userByPhone(c.need("login_name"));
		if (u == null) {
			throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
		}
		if (!c.need("password").equals(u.password)) {
			throw new ApiError(StubServer.BAD_PASSWORD, "密码错误");
		}
		return Views.map("user_id", u.id, "session_token", st.openSession(u));
	}

	static Object getUserInfo(Call c) throws ApiError {
		return Views.userInfo(c.user(), c.param("session_token"));
	}

	/**
	 * Keeps the push client id (device_client_id) of the logged-in user; a device has one user at a
	 * time. The site's notices are queued to the device the first time the user binds it.
	 */
	static Object bindDevice(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		String clientId = c.need("device_client_id");
		for (Store.User other : st.users.values()) {
			if (clientId.equals(other.deviceClientId)) {
				other.deviceClientId = null;
			}
		}
		u.deviceClientId = clientId;
		if (st.noticed.add(clientId + "/" + u.id)) {
			for (JsonObject n : st.siteNotices) {
				st.push(clientId, Views.map("type", 5, "stype", 1, "time", (double) Store.now(),
						"title", n.get("title").getAsString(), "text", n.get("text").getAsString()));
			}
		}
		return Views.map("user_id", u.id, "device_client_id", u.deviceClientId);
	}

	/** true when no account has the number. */
	static Object isPhoneNumberAvailable(Call c) throws ApiError {
		return c.store().userByPhone(c.need("phone_number")) == null;
	}

	/** Turns the logged-in guest into a registered user with phone and password; new session. */
	static Object upgradeToRegisteredUser(Call c) throws ApiError {
		Store st = c.store();
		Store.User u = c.user();
		String phone = c.need("phone_number"), password = c.need("password");
		if (u.type != Store.GUEST) {
			throw new ApiError(StubServer.CONFLICT, "已是正式用户");
		}
		if (st.userByPhone(phone) != null) {
			throw new ApiError(StubServer.CONFLICT, "手机号码已被注册");
		}
		u.type = Store.REGISTERED;
		u.phone = phone;
		u.password = password;
		u.level = c.intParam("jianghu_level", u.level);
		u.cityCode = c.intParam("city_code", u.cityCode);
		st.closeSession(c.param("session_token"));
		return Views.map("user_id", u.id, "session_token", st.openSession(u));
	}

	/** Profile fields as sent; a system picture (local_pic_name) replaces an uploaded one. */
	static Object modifyUserInfo(Call c) throws ApiError {
		Store.User u = c.user();
		u.nickname = c.need("nickname");
		u.gender = c.param("gender") == null ? u.gender : c.param("gender");
		u.email = c.param("email") == null ? u.email : c.param("email");
		u.cityCode = c.intParam("city_code", u.cityCode);
		u.level = c.intParam("jianghu_level", u.level);
		if (c.param("local_pic_name") != null && !c.param("local_pic_name").isEmpty()) {
			u.localPic = c.param("local_pic_name");
			u.imageUrl = null;
		}
		return Views.userInfo(u, c.param("session_token"));
	}

	/** Stores the uploaded picture as the user's picture; answers image_obj_name and image_url. */
	static Object uploadPicture(Call c) throws ApiError {
		Store.User u = c.user();
		if (c.file == null) {
			throw new ApiError(StubServer.MISSING, "没有上传图片");
		}
		Store.Picture p = c.store().addPicture(u.id, c.file, c.fileType);
		u.imageUrl = PIC_BASE + p.id;
		u.localPic = null;
		return Views.map("image_obj_name", p.id, "image_url", u.imageUrl);
	}

	static Object modifyPassword(Call c) throws ApiError {
		Store.User u = c.user();
		if (!c.need("old_password").equals(u.password)) {
			throw new ApiError(StubServer.BAD_PASSWORD, "原密码错误");
		}
		u.password = c.need("password");
		return null;
	}

	static Object logout(Call c) throws ApiError {
		c.user();
		c.store().closeSession(c.param("session_token"));
		return null;
	}

	/** AggregateData of target_user_id, or of the caller when it is empty. */
	static Object getUserAggregateData(Call c) throws ApiError {
		Store.User me = c.user();
		String target = c.param("target_user_id");
		Store.User u = target == null || target.isEmpty() ? me : c.store().user(target);
		if (u == null) {
			throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
		}
		return Views.aggregate(c.store(), u);
	}

	/** DataWithParter: the two players, their counts as partners and the matches they played together. */
	static Object getDoublesBattleData(Call c) throws ApiError {
		c.user();
		Store st = c.store();
		Store.User p1 = st.user(c.need("player1_id")), p2 = st.user(c.need("player2_id"));
		if (p1 == null || p2 == null) {
			throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
		}
		List<Store.Match> together = st.doublesTogether(p1.id, p2.id);
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (int i = together.size() - 1; i >= 0; i--) {
			items.add(Views.pkItem(st, together.get(i)));
		}
		return Views.map("player1_info", Views.member(p1), "player2_info", Views.member(p2),
				"battle_data", Views.battleData(together, p1.id),
				"match_list", new Page(items, c, "match_list_page", "match_list_rows").rows);
	}

	/** PartnerInfo list: doubles partners of the caller, most matches together first. */
	static Object getPartnerList(Call c) throws ApiError {
		Store.User me = c.user();
		Store st = c.store();
		Map<String, Integer> partners = st.partnersOf(me.id);
		List<String> ids = new ArrayList<String>(partners.keySet());
		ids.sort((x, y) -> partners.get(y) - partners.get(x));
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String id : ids) {
			Store.User p = st.user(id);
			list.add(Views.map("partner_id", id, "times", partners.get(id), "partner_info", Views.member(p)));
		}
		return new Page(list, c);
	}

	/** PKItemInfo list of the caller's closed matches, newest first. */
	static Object getUserMatchList(Call c) throws ApiError {
		Store.User me = c.user();
		List<Store.Match> played = c.store().closedMatchesOf(me.id);
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = played.size() - 1; i >= 0; i--) {
			list.add(Views.pkItem(c.store(), played.get(i)));
		}
		return new Page(list, c);
	}

	/** The bytes of an uploaded picture. */
	static Object picture(Call c) throws ApiError {
		Store.Picture p = c.store().pictures.get(c.arg(0));
		if (p == null) {
			throw new ApiError(StubServer.NOT_FOUND, "图片不存在");
		}
		return p;
	}
}
