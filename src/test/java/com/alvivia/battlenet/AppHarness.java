package com.alvivia.battlenet;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.battlenet.user.vo.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the app as its host does: the stub back end on loopback (reached through the JVM's proxy
 * settings, so the app's fixed addresses are never called), then the manifest's launcher activity.
 */
public final class AppHarness {

	private static StubServer server;

	/**
	 * The start value is seeded from the clock, so phone numbers differ between runs. For example,
	 * a seed of 1234567 makes the next number 13701234568.
	 */
	private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 10000000L);

	private AppHarness() {
	}

	public static synchronized StubServer server() {
		if (server == null) {
			// Port 0 lets the system choose a free port.
			server = StubServer.start(0);
			// HttpURLConnection sends plain http requests through this proxy, so the properties
			// must be set before the app makes any call. They are set only once.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
			// The push stand-in (com.igexin.sdk.PushManager) fetches its payloads from the stub server.
			System.setProperty("battlenet.push.server", "http://127.0.0.1:" + server.port() + "/push/");
		}
		return server;
	}

	/**
	 * Calls a jianghu endpoint of the stub server on this machine as another device would: POSTs the
	 * form when key/values are given, GETs otherwise; answers the whole envelope.
	 */
	public static JsonObject call(String pathAndQuery, String... formKeyValues) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(local("/badminton/jianghu/" + pathAndQuery))
				.openConnection();
		if (formKeyValues.length > 0) {
			StringBuilder form = new StringBuilder();
			// Arguments come in key and value pairs, and an odd count throws. Only the values are
			// URL-encoded.
			for (int i = 0; i < formKeyValues.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(formKeyValues[i]).append('=')
						.append(URLEncoder.encode(formKeyValues[i + 1], "UTF-8"));
			}
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		// An HTTP error status throws here, so only successful answers are parsed.
		try (InputStream in = conn.getInputStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	/** The stub server's address on this machine for a path, or for the path of a URL the app uses. */
	public static String local(String pathOrUrl) {
		// Only the scheme and host of an http URL are replaced. A bare path is kept as it is, and
		// https URLs are not rewritten.
		return "http://127.0.0.1:" + server().port() + pathOrUrl.replaceFirst("^http://[^/]+", "");
	}

	/** GETs a page or picture the app links to, from the stub server on this machine. */
	public static byte[] fetch(String pathOrUrl) throws Exception {
		try (InputStream in = new URL(local(pathOrUrl)).openStream()) {
			return in.readAllBytes();
		}
	}

	/** The result of a call that must succeed. */
	public static JsonElement ok(String pathAndQuery, String... formKeyValues) throws Exception {
		JsonObject env = call(pathAndQuery, formKeyValues);
		// errcode must be 0. Otherwise the test fails with the server's errmsg.
		if (env.get("errcode").getAsInt() != 0) {
			throw new AssertionError(pathAndQuery + ": " + env.get("errmsg").getAsString());
		}
		return env.get("result");
	}

	/**
	 * Registers a user with a new phone number and the password "pw", then the given form fields (a later
	 * key wins; "phone_number", "" makes a guest); answers {user_id, session_token}.
	 */
	public static String[] register(String nickname, String... formKeyValues) throws Exception {
		List<String> form = new ArrayList<String>(Arrays.asList("phone_number",
				String.format("137%08d", PHONES.incrementAndGet()), "password", "pw", "nickname", nickname));
		form.addAll(Arrays.asList(formKeyValues));
		JsonObject r = ok("user/register", form.toArray(new String[0])).getAsJsonObject();
		return new String[] {r.get("user_id").getAsString(), r.get("session_token").getAsString()};
	}

	/** Signs the user in on this device the way the app keeps it: id, token and the user info; answers the user. */
	public static String[] signIn(String[] user) throws Exception {
		// The id and token are stored before the user info is fetched with them.
		BNApplication.dataManager.userId().put(user[0]);
		BNApplication.dataManager.sessionToken().put(user[1]);
		UserManager.setUserInfo(new Gson().fromJson(ok("user/get_user_info", "user_id", user[0], "session_token", user[1]),
				UserInfo.class));
		return user;
	}

	/** Signs the user in and binds this device to it for pushes, as a login does; answers the user. */
	public static String[] signInAndBind(String[] user) throws Exception {
		signIn(user);
		BNApplication.getInstance().updateDeviceParam();
		// Binding ends on a background call, so the test waits until the flag is set.
		waitFor(() -> BNApplication.dataManager.getHasBindDevice().get());
		return user;
	}

	/** Empties the app's message database, which outlives a test (DatabaseHelper keeps it open). */
	public static void clearMessages() throws Exception {
		DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		// A delete with no where clause removes every row.
		db.getCircleMessageDao().deleteBuilder().delete();
		db.getActiMessageDao().deleteBuilder().delete();
		db.getSysMessageDao().deleteBuilder().delete();
	}

	/** Launches the activity the manifest names as the launcher. */
	public static Activity launch() throws ClassNotFoundException {
		server();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher class is taken from the manifest rather than named here, so it follows the
		// manifest.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/**
	 * Runs the main looper forward on its clock in short steps, as a device runs its frames, and lets the
	 * network threads work until the condition holds; fails after 15 s. Meanwhile frames wait for their time
	 * on the clock: left to move it on themselves, a list's smooth scroll that posts itself frame after frame
	 * would keep the looper busy for ever.
	 */
	public static void waitFor(BooleanSupplier condition) {
		// This is always unpaused in finally, even when the wait fails.
		ShadowChoreographer.setPaused(true);
		try {
			long end = System.currentTimeMillis() + 15000;
			while (System.currentTimeMillis() < end) {
				// Moves the main looper's clock 20 ms and runs what is due by then.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
				if (condition.getAsBoolean()) {
					// the frame that is due, and the work that waits for it, as the screen shows it next
					shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
					return;
				}
				try {
					// The real sleep gives the network threads wall time to answer.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			// fail throws AssertionError, and finally still unpauses the choreographer.
			fail("condition not met in time");
		} finally {
			ShadowChoreographer.setPaused(false);
		}
	}

	/** The texts a user sees on a screen: labels, button words and input hints, one a line. */
	public static String screenText(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden or gone view skips its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// EditText is a TextView, so it is tested first. Other clickable views count as
			// buttons.
			String kind = view instanceof EditText ? "input" : view.isClickable() ? "button" : "text";
			// An input shows its text, or its hint when the text is empty. Other views show only
			// their text.
			CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				out.append('[').append(kind).append("] ").append(shown).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
