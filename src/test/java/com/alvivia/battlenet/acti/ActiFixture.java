package com.alvivia.battlenet.acti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

/** Users, activities and screens for the acti tests, made through the stub server's endpoints. */
final class ActiFixture {

	/**
	 * The seed comes from the clock, so court names differ between runs that share a store; each
	 * call takes the next number.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 100000));

	private ActiFixture() {
	}

	/** A registered user of the jianghu level: {id, token}. */
	static String[] register(String nickname, int level) throws Exception {
		return AppHarness.register(nickname, "jianghu_level", String.valueOf(level));
	}

	static String court() {
		// Every court sits at 22.5, 113.9 with city code "340"; tests that need to be near it set
		// the device to these values.
		return AppHarness.server().store().addCourt("光明球馆" + SEQ.incrementAndGet(), "光明路1号", 22.5, 113.9, "340", "12345");
	}

	/** An activity made by the user at a new court, starting in a day; answers its id. */
	static String activity(String[] organizer, String name) throws Exception {
		// The start is 86400000 ms (24 h) ahead, in the default time zone, so a new activity is
		// always waiting to start.
		return AppHarness.ok("activity/create_activity", "user_id", organizer[0], "session_token", organizer[1], "name", name,
				"start_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
						new java.util.Date(System.currentTimeMillis() + 86400000L)),
				"location_id", court()).getAsJsonObject().get("new_activity_id").getAsString();
	}

	static void act(String path, String[] user, String actiId) throws Exception {
		AppHarness.ok(path, "user_id", user[0], "session_token", user[1], "activity_id", actiId);
	}

	/** The activity the screen started for a result, built and shown. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Takes the next started intent off the queue; null or a different screen fails and shows
		// what was started instead.
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands a finished child screen's result back to the screen that opened it. */
	static void back(Activity parent, Activity child) {
		// The child's own intent stands in as the request intent when its result code and data are
		// delivered.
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
