package com.alvivia.battlenet.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLog;

/** Calls the stub server as another device would, for seeding: users, circles. */
final class CircleApi {

	private static int phones = 0;

	private CircleApi() {
	}

	/** Registers a user; returns {id, session_token}. */
	static String[] signUp(String nickname) throws Exception {
		String phone = "139" + (System.nanoTime() % 100000000L + 100000000L + phones++);
		JsonObject u = call("user/register?phone_number=" + phone.substring(0, 11) + "&password=pw&nickname="
				+ URLEncoder.encode(nickname, "UTF-8")).getAsJsonObject();
		return new String[] {u.get("user_id").getAsString(), u.get("session_token").getAsString()};
	}

	/** Signs the user in on this device, the way the app stores it. */
	static void signIn(String[] user) {
		BNApplication.dataManager.userId().put(user[0]);
		BNApplication.dataManager.sessionToken().put(user[1]);
		try {
			UserManager.setUserInfo(new Gson().fromJson(call("user/get_user_info", user), UserInfo.class));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the app's location service to store the device's position. */
	static void located() {
		AppHarness.waitFor(() -> !"0.0".equals(BNApplication.dataManager.getLatitude().get()));
	}

	/** Waits for the activity to start the screen of the class; returns its intent. */
	static Intent started(Activity from, Class<?> screen) {
		Intent[] found = new Intent[1];
		AppHarness.waitFor(() -> {
			for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
				if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
					found[0] = i;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The first EditText inside a view (a SettingItemView's input). */
	static EditText input(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			EditText found = input(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The URL the last share was opened with (the share stand-in logs it). */
	static String sharedUrl() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OnekeyShare");
		Matcher m = Pattern.compile("[{ ]url=([^,}]*)").matcher(logs.get(logs.size() - 1).msg);
		return m.find() ? m.group(1) : null;
	}

	/** A page (show-off, share) as a browser gets it. */
	static String page(String url) throws Exception {
		AppHarness.server();
		try (InputStream in = new URL(url).openConnection().getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Calls an endpoint as the user (null: no session) and returns the result; fails on an error. */
	static JsonElement call(String path, String[] user) throws Exception {
		return call(path + (path.contains("?") ? "&" : "?") + "user_id=" + user[0] + "&session_token=" + user[1]);
	}

	static JsonElement call(String path) throws Exception {
		AppHarness.server();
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

	/** A circle made by the admin around a new court at the position; returns its id. */
	static String circle(String[] admin, String name, double lat, double lng, int rule) throws Exception {
		return circle(admin, name, lat, lng, rule, 1);
	}

	static String circle(String[] admin, String name, double lat, double lng, int rule, int type) throws Exception {
		String court = AppHarness.server().store().addCourt(name + "球馆", "广州", lat, lng, "257", "020");
		return call("circle/create_circle?name=" + URLEncoder.encode(name, "UTF-8") + "&home_id=" + court
				+ "&type=" + type + "&permission_rule=" + rule, admin).getAsJsonObject().get("new_circle_id").getAsString();
	}
}
