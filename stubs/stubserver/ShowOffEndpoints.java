package stubserver;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;

/**
 * Show-off (share) pages on :8018/badminton/show_off/: each add/preview call stores what is shown
 * and answers show_url and preview_url; show/<id> builds the page from the current data.
 */
final class ShowOffEndpoints {

	static final String BASE = "http://203.0.113.10:8018/badminton/show_off/show/";

	private ShowOffEndpoints() {
	}

	static void register(StubServer s) {
		s.route("show_off/preview_my_data", ShowOffEndpoints::previewMyData);
		s.route("show_off/add_double_battle", ShowOffEndpoints::addDoubleBattle);
		s.route("show_off/show", ShowOffEndpoints::show);
	}

	/** preview_my_data/<user_id>: the user's data page. */
	static Object previewMyData(Call c) throws ApiError {
		return add(c, "my_data", Arrays.asList(user(c, c.arg(0)).id));
	}

	/** add_double_battle/<user_id>/<partner_id>: the pair's doubles record. */
	static Object addDoubleBattle(Call c) throws ApiError {
		return add(c, "double_battle", Arrays.asList(user(c, c.arg(0)).id, user(c, c.arg(1)).id));
	}

	static Store.User user(Call c, String id) throws ApiError {
		Store.User u = c.store().user(id);
		if (u == null) {
			throw new ApiError(StubServer.NOT_FOUND, "用户不存在");
		}
		return u;
	}

	static Object add(Call c, String kind, List<String> args) {
		Store.ShowOff s = c.store().addShowOff(kind, args);
		return Views.map("show_url", BASE + s.id, "preview_url", BASE + s.id + "?preview=1");
	}

	/** show/<id>: the stored show-off as a small HTML page. */
	static Object show(Call c) throws ApiError {
		Store st = c.store();
		Store.ShowOff s = st.showOffs.get(c.arg(0));
		if (s == null) {
			throw new ApiError(StubServer.NOT_FOUND, "页面不存在");
		}
		StringBuilder body = new StringBuilder();
		if (s.kind.equals("my_data")) {
			Store.User u = st.user(s.args.get(0));
			Map<String, Object> d = Views.aggregate(st, u);
			body.append("<h1>").append(esc(u.nickname)).append("的数据</h1>")
					.append(row("总场次", d.get("total_battle_count"))).append(row("胜场", d.get("total_win_count")))
					.append(row("连胜", d.get("winning_streak")))
					.append(row("近期胜率", Math.round((Double) d.get("recent_win_ratio") * 100) + "%"));
		} else {
			Store.User u = st.user(s.args.get(0)), p = st.user(s.args.get(1));
			Map<String, Object> d = Views.battleData(st.doublesTogether(u.id, p.id), u.id);
			body.append("<h1>").append(esc(u.nickname)).append(" &amp; ").append(esc(p.nickname)).append("</h1>")
					.append(row("双打场次", d.get("total_battle_count"))).append(row("胜场", d.get("total_win_count")))
					.append(row("近期胜率", Math.round((Double) d.get("recent_win_ratio") * 100) + "%"));
		}
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>羽毛球高手在此</title></head><body>"
				+ body + "</body></html>");
	}

	static String row(String label, Object value) {
		return "<p>" + label + "：<b>" + esc(String.valueOf(value)) + "</b></p>";
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
