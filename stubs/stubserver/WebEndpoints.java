package stubserver;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Html;

/**
 * Plain pages on :8018/html/ (the guessing rules the guess screen links to): each page is a title
 * and paragraphs held in Store.pages and built into HTML when served.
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
		s.route("html", WebEndpoints::page);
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
