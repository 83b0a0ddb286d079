package com.alvivia.battlenet.acti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Users, activities and screens for the acti tests, made through the stub server's endpoints. */
final class ActiFixture {

	private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

	private ActiFixture() {
	}

	/** Calls a jianghu endpoint with form parameters; answers the whole envelope. */
	static JsonObject call(String path, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
					.append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
		}
		AppHarness.server();
		HttpURLConnection conn = (HttpURLConnection) new URL("http://203.0.113.10:8008/badminton/jianghu/" + path)
				.openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = conn.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/** The result of a call that must succeed. */
	static JsonElement ok(String path, String... keyValues) throws Exception {
		JsonObject env = call(path, keyValues);
		if (env.get("errcode").getAsInt() != 0) {
			throw new AssertionError(path + ": " + env.get("errmsg").getAsString());
		}
		return env.get("result");
	}

	/** A registered user: {id, token}. */
	static String[] register(String nickname, int level) throws Exception {
		JsonObject r = ok("user/register", "phone_number", "139" + String.format("%08d", SEQ.incrementAndGet()),
				"password", "pw", "nickname", nickname, "jianghu_level", String.valueOf(level)).getAsJsonObject();
		return new String[] {r.get("user_id").getAsString(), r.get("session_token").getAsString()};
	}

	/** Makes the user the one the app has signed in, with the profile the app keeps after login. */
	static void signIn(String[] user) throws Exception {
		BNApplication.dataManager.userId().put(user[0]);
		BNApplication.dataManager.sessionToken().put(user[1]);
		UserManager.setUserInfo(new Gson().fromJson(ok("user/get_user_info", "user_id", user[0], "session_token", user[1]),
				UserInfo.class));
	}

	static String court() {
		return AppHarness.server().store().addCourt("光明球馆" + SEQ.incrementAndGet(), "光明路1号", 22.5, 113.9, "340", "12345");
	}

	/** An activity made by the user at a new court, starting in a day; answers its id. */
	static String activity(String[] organizer, String name) throws Exception {
		return ok("activity/create_activity", "user_id", organizer[0], "session_token", organizer[1], "name", name,
				"start_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
						new java.util.Date(System.currentTimeMillis() + 86400000L)),
				"location_id", court()).getAsJsonObject().get("new_activity_id").getAsString();
	}

	static void act(String path, String[] user, String actiId) throws Exception {
		ok(path, "user_id", user[0], "session_token", user[1], "activity_id", actiId);
	}

	/** The activity the screen started for a result, built and shown. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands a finished child screen's result back to the screen that opened it. */
	static void back(Activity parent, Activity child) {
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	static void clickRight(Activity a) {
		a.findViewById(R.id.new_nav_right).performClick();
	}

	static void click(Activity a, int id) {
		View v = a.findViewById(id);
		v.performClick();
	}
}
