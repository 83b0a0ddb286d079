package com.alvivia.battlenet.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.google.gson.JsonElement;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLog;

/** Calls the stub server as another device would, for seeding: circles. */
final class CircleApi {

	private CircleApi() {
	}

	/** Waits for the app's location service to store the device's position. */
	static void located() {
		// The position stays "0.0" until the location service has stored a fix.
		AppHarness.waitFor(() -> !"0.0".equals(BNApplication.dataManager.getLatitude().get()));
	}

	/** Waits for the activity to start the screen of the class; returns its intent. */
	static Intent started(Activity from, Class<?> screen) {
		// One-element array so the lambda can set it. Each pass drains all started intents and
		// keeps the last one for the screen; others are consumed and ignored.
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
		// Depth-first; returns the first EditText found, or null if there is none.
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
		// Reads the last share logged; the url value runs to the next comma or closing brace.
		Matcher m = Pattern.compile("[{ ]url=([^,}]*)").matcher(logs.get(logs.size() - 1).msg);
		return m.find() ? m.group(1) : null;
	}

	/** A page (show-off, share) as a browser gets it. */
	static String page(String url) throws Exception {
		return new String(AppHarness.fetch(url), StandardCharsets.UTF_8);
	}

	/** Calls an endpoint as the user and returns the result; fails on an error. */
	static JsonElement call(String path, String[] user) throws Exception {
		return AppHarness.ok(path, "user_id", user[0], "session_token", user[1]);
	}

	/** A circle made by the admin around a new court at the position; returns its id. */
	static String circle(String[] admin, String name, double lat, double lng, int rule) throws Exception {
		// Circle type defaults to 1.
		return circle(admin, name, lat, lng, rule, 1);
	}

	static String circle(String[] admin, String name, double lat, double lng, int rule, int type) throws Exception {
		// The court gets city code "257" and area code "020" at the given position.
		String court = AppHarness.server().store().addCourt(name + "球馆", "广州", lat, lng, "257", "020");
		// The name is URL-encoded because it is put straight into the query; the other values are
		// numbers.
		return call("circle/create_circle?name=" + URLEncoder.encode(name, "UTF-8") + "&home_id=" + court
				+ "&type=" + type + "&permission_rule=" + rule, admin).getAsJsonObject().get("new_circle_id").getAsString();
	}
}
