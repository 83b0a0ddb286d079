package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back end (the http://203.0.113.x:8008/badminton/jianghu/... and
 * :8018/badminton/show_off/... addresses), for runs and tests: a JDK HTTP server on loopback with
 * in-memory data (see Store). Runs and tests point the JVM proxy (http.proxyHost/http.proxyPort) at
 * it, so the request URI is the absolute URL; it routes on the path only. Answers are the envelope
 * the app's SimpleResult / SimpleListResult read: {"errcode":0,"errmsg":"","result":...} plus
 * "total_rows" for lists; errors have a non-zero errcode and a message, with HTTP 200.
 */
public class StubServer {

	/** One endpoint: reads the call, returns the result (a Page for lists, Html, or a Picture). */
	interface Endpoint {
		Object answer(Call call) throws ApiError;
	}

	/** A refused call: errcode and message go back in the envelope. */
	static class ApiError extends Exception {
		private static final long serialVersionUID = 1L;
		final int code;

		ApiError(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	static final int MISSING = 1001, NO_SESSION = 1002, NOT_FOUND = 1003, FORBIDDEN = 1004, CONFLICT = 1005,
			BAD_PASSWORD = 1006;

	/** A list result with the total before paging. */
	static class Page {
		final List<?> rows;
		final int total;

		Page(List<?> all, Call call, String pageName, String rowsName) {
			int page = call.intParam(pageName, 1), size = call.intParam(rowsName, 0);
			total = all.size();
			if (size <= 0) {
				rows = all;
			} else {
				int from = Math.min(Math.max(page - 1, 0) * size, total);
				rows = all.subList(from, Math.min(from + size, total));
			}
		}

		Page(List<?> all, Call call) {
			this(all, call, "page", "rows");
		}
	}

	/** An HTML answer (show-off pages). */
	static class Html {
		final String text;

		Html(String text) {
			this.text = text;
		}
	}

	/** One request: its path arguments, query and form parameters, and an uploaded file if any. */
	class Call {
		final List<String> args;
		final Map<String, String> params;
		byte[] file;
		String fileType;

		Call(List<String> args, Map<String, String> params) {
			this.args = args;
			this.params = params;
		}

		Store store() {
			return store;
		}

		String param(String name) {
			return params.get(name);
		}

		/** A parameter that must be present and non-empty. */
		String need(String name) throws ApiError {
			String v = params.get(name);
			if (v == null || v.isEmpty()) {
				throw new ApiError(MISSING, "缺少参数 " + name);
			}
			return v;
		}

		int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (RuntimeException e) {
				return fallback;
			}
		}

		double doubleParam(String name) {
			try {
				return Double.parseDouble(params.get(name).trim());
			} catch (RuntimeException e) {
				return Double.NaN;
			}
		}

		String arg(int i) throws ApiError {
			if (i >= args.size() || args.get(i).isEmpty()) {
				throw new ApiError(MISSING, "缺少路径参数");
			}
			return args.get(i);
		}

		/** The logged-in user named by user_id and session_token; refuses the call without one. */
		Store.User user() throws ApiError {
			Store.User u = userOrNull();
			if (u == null) {
				throw new ApiError(NO_SESSION, "登录已失效，请重新登录");
			}
			return u;
		}

		Store.User userOrNull() {
			return store.sessionUser(params.get("user_id"), params.get("session_token"));
		}
	}

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	final Store store = new Store();
	private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
	private HttpServer http;
	private ExecutorService executor;

	/** Starts a server on 127.0.0.1 at the port (0 picks a free one). */
	public static StubServer start(int port) {
		StubServer s = new StubServer();
		UserEndpoints.register(s);
		CircleEndpoints.register(s);
		ActivityEndpoints.register(s);
		ShowOffEndpoints.register(s);
		WebEndpoints.register(s);
		ActivityAdminEndpoints.register(s);
		MatchEndpoints.register(s);
		CommentEndpoints.register(s);
		CircleAdminEndpoints.register(s);
		RankEndpoints.register(s);
		try {
			s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		s.executor = Executors.newCachedThreadPool();
		s.http.setExecutor(s.executor);
		s.http.createContext("/", s::handle);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	/** The data held by this server, for tests that seed or check it. */
	public Store store() {
		return store;
	}

	/** Starts on the port given as the first argument (default 8008) and keeps running. */
	public static void main(String[] args) throws InterruptedException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8008);
		System.out.println("stub server on 127.0.0.1:" + s.port());
		Thread.currentThread().join();
	}

	/** Registers an endpoint under "group/action" (jianghu) or "show_off/page". */
	void route(String key, Endpoint endpoint) {
		routes.put(key, endpoint);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = fixLatin(ex.getRequestURI().getRawPath());
			String query = ex.getRequestURI().getRawQuery();
			// A token appended with '&' to a path without '?' ends the path.
			int amp = path.indexOf('&');
			if (amp >= 0) {
				query = path.substring(amp + 1) + (query == null ? "" : "&" + query);
				path = path.substring(0, amp);
			}
			int j = path.indexOf("/badminton/jianghu/"), s = path.indexOf("/badminton/show_off/");
			String rest = j >= 0 ? path.substring(j + "/badminton/jianghu/".length())
					: s >= 0 ? "show_off/" + path.substring(s + "/badminton/show_off/".length()) : path.replaceFirst("^/", "");
			List<String> segments = new ArrayList<String>();
			for (String seg : rest.split("/")) {
				segments.add(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
			}
			String key = segments.size() > 1 ? segments.get(0) + "/" + segments.get(1) : segments.get(0);
			int argsFrom = 2;
			if (!routes.containsKey(key)) {
				key = segments.get(0);
				argsFrom = 1;
			}
			Endpoint endpoint = routes.get(key);
			if (endpoint == null) {
				reply(ex, 404, "application/json; charset=utf-8", envelope(404, "unknown endpoint " + rest, null));
				return;
			}
			Map<String, String> params = new LinkedHashMap<String, String>();
			parseForm(query == null ? null : fixLatin(query), params);
			Call call = new Call(new ArrayList<String>(segments.subList(Math.min(argsFrom, segments.size()), segments.size())), params);
			readBody(ex, call);
			Object result;
			try {
				synchronized (store) {
					result = endpoint.answer(call);
				}
			} catch (ApiError e) {
				reply(ex, 200, "application/json; charset=utf-8", envelope(e.code, e.getMessage(), null));
				return;
			}
			if (result instanceof Html) {
				reply(ex, 200, "text/html; charset=utf-8", ((Html) result).text.getBytes(StandardCharsets.UTF_8));
			} else if (result instanceof Store.Picture) {
				reply(ex, 200, ((Store.Picture) result).contentType, ((Store.Picture) result).data);
			} else {
				reply(ex, 200, "application/json; charset=utf-8", envelope(0, "", result));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null));
		}
	}

	private static byte[] envelope(int code, String message, Object result) {
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		body.put("errcode", code);
		body.put("errmsg", message);
		if (result instanceof Page) {
			body.put("result", ((Page) result).rows);
			body.put("total_rows", ((Page) result).total);
		} else {
			body.put("result", result);
		}
		return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Form bodies go into the parameters; a multipart file part or any other body is the file. */
	private static void readBody(HttpExchange ex, Call call) throws IOException {
		byte[] body = readAll(ex.getRequestBody());
		if (body.length == 0) {
			return;
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String lower = type == null ? "" : type.toLowerCase();
		if (lower.startsWith("application/x-www-form-urlencoded")) {
			parseForm(new String(body, StandardCharsets.UTF_8), call.params);
		} else if (lower.startsWith("multipart/form-data") && lower.contains("boundary=")) {
			String boundary = type.substring(lower.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
			parseMultipart(body, boundary, call);
		} else {
			call.file = body;
			call.fileType = type == null ? "application/octet-stream" : type;
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Call call) {
		byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, marker, 0);
		while (pos >= 0) {
			int start = pos + marker.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, marker, start);
			if (headersEnd < 0 || next < 0) {
				break;
			}
			String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
			String name = headerValue(headers, "name"), fileName = headerValue(headers, "filename");
			if (fileName != null || (name == null)) {
				call.file = content;
				String partType = null;
				for (String line : headers.split("\r\n")) {
					if (line.toLowerCase().startsWith("content-type:")) {
						partType = line.substring(13).trim();
					}
				}
				call.fileType = partType == null ? "image/jpeg" : partType;
			} else {
				call.params.put(name, new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String headerValue(String headers, String key) {
		Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
			for (int k = 0; k < what.length; k++) {
				if (data[i + k] != what[k]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private static void parseForm(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

	/** Non-ASCII bytes of a URL arrive as Latin-1 characters; read them again as UTF-8. */
	private static String fixLatin(String s) {
		boolean high = false;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) > 0xff) {
				return s;
			}
			high |= s.charAt(i) >= 0x80;
		}
		return high ? new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : s;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
