package com.alvivia.battlenet.comment;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Calls the stub server as another device would (users, topics, replies), and signs a user in here. */
public final class CommentApi {

	private static int phones = 0;

	private CommentApi() {
	}

	/** Registers a user; returns {id, session_token}. */
	public static String[] signUp(String nickname) throws Exception {
		String phone = ("137" + (System.nanoTime() % 100000000L + 100000000L + phones++)).substring(0, 11);
		JsonObject u = call("user/register?phone_number=" + phone + "&password=pw&nickname="
				+ URLEncoder.encode(nickname, "UTF-8"), null).getAsJsonObject();
		return new String[] {u.get("user_id").getAsString(), u.get("session_token").getAsString()};
	}

	/** Signs the user in on this device, the way the app stores it. */
	public static void signIn(String[] user) {
		BNApplication.dataManager.userId().put(user[0]);
		BNApplication.dataManager.sessionToken().put(user[1]);
	}

	/** Calls an endpoint as the user (null: no session) and returns the result; fails on an error. */
	public static JsonElement call(String path, String[] user) throws Exception {
		AppHarness.server();
		if (user != null) {
			path += (path.contains("?") ? "&" : "?") + "user_id=" + user[0] + "&session_token=" + user[1];
		}
		HttpURLConnection conn = (HttpURLConnection) new URL("http://203.0.113.10:8008/badminton/jianghu/" + path)
				.openConnection();
		try (InputStream in = conn.getInputStream()) {
			JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getAsJsonObject();
			if (body.get("errcode").getAsInt() != 0) {
				throw new AssertionError(body.get("errmsg").getAsString());
			}
			return body.get("result");
		}
	}
}
