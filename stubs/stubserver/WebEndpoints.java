package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;

/**
 * Plain pages on :8018/html/ (the guessing rules the guess screen links to, the news and quiz pages
 * of the site's content): each page is a title and paragraphs held in Store.pages and built into
 * HTML when served. The site's own content is read at start from site-content.json beside this class.
 */
final class WebEndpoints {

	private WebEndpoints() {
	}

	static void register(StubServer s) {
		s.store.pages.put("guessRules.html", Arrays.asList("竞猜规则",
				"比赛开始前可以竞猜比分，比赛列表上显示竞猜剩余时间。",
				"每场比赛每人只能竞猜一次，提交后不能修改。",
				"竞猜时间结束后不能再竞猜。",
				"比赛结束、比分确认后公布竞猜结果。"));
		loadSiteContent(s.store);
		s.route("html", WebEndpoints::page);
	}

	/**
	 * site-content.json: calendar items (news type 2, quiz games type 4) dated "days" from now, the
	 * notices sent to devices as they bind, and the pages the items link to.
	 */
	static void loadSiteContent(Store st) {
		try (Reader in = new InputStreamReader(WebEndpoints.class.getResourceAsStream("site-content.json"),
				StandardCharsets.UTF_8)) {
			JsonObject site = JsonParser.parseReader(in).getAsJsonObject();
			for (JsonElement e : site.getAsJsonArray("calendar")) {
				JsonObject item = e.getAsJsonObject();
				item.addProperty("datetime", Store.now() + item.remove("days").getAsLong() * 86400);
				st.siteCalendar.add(item);
			}
			for (JsonElement e : site.getAsJsonArray("notices")) {
				st.siteNotices.add(e.getAsJsonObject());
			}
			for (Map.Entry<String, JsonElement> page : site.getAsJsonObject("pages").entrySet()) {
				List<String> lines = new ArrayList<String>();
				for (JsonElement line : page.getValue().getAsJsonArray()) {
					lines.add(line.getAsString());
				}
				st.pages.put(page.getKey(), lines);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** html/<name>: the stored page; its first line is the title. */
	static Object page(Call c) throws ApiError {
		List<String> lines = c.store().pages.get(c.arg(0));
		if (lines == null) {
			throw new ApiError(StubServer.NOT_FOUND, "页面不存在");
		}
		StringBuilder body = new StringBuilder("<h1>").append(ShowOffEndpoints.esc(lines.get(0))).append("</h1>");
		for (String line : lines.subList(1, lines.size())) {
			body.append("<p>").append(ShowOffEndpoints.esc(line)).append("</p>");
		}
		return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + ShowOffEndpoints.esc(lines.get(0))
				+ "</title></head><body>" + body + "</body></html>");
	}
}
