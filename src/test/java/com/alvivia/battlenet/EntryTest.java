/*
 * Drives the app's entry screen and guest join screens under Robolectric against the stub server
 * that AppHarness exposes. Each test checks both the screen that gets started and the state the
 * server's Store records. Shared helpers seed an organizer's activity and circle, read their
 * invite codes from the server, and type a code into the index screen. Tests that need a session
 * put the user id and token into BNApplication.dataManager before AppHarness.launch(), so the
 * entry screen finds them when it starts. Seeded names carry the seq counter, so each test writes
 * its own rows into the shared store.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.LoginAct_;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import stubserver.Store;

/** The entry jobs: resuming a session, device binding, invite codes and guest joins. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

	/**
	 * Counter appended to seeded names so runs and tests do not reuse a name in the store. For
	 * example, a nanoTime of 123456789012 starts it at 6789012, and each test increments it after
	 * use.
	 */
	static long seq = System.nanoTime() % 10000000L;

	/**
	 * Builds the credential query suffix from a registered user pair, where index 0 is the id and
	 * index 1 is the session token. It is appended to a request path that already has a query.
	 */
	static String as(String[] user) {
		return "&user_id=" + user[0] + "&session_token=" + user[1];
	}

	/** A registered organizer's new activity and circle; answers {activity code, circle code}. */
	static String[] seedCodes(String name) throws Exception {
		// The owner is named after the activity with a suffix, and the circle test later looks for
		// that name on screen.
		String[] owner = AppHarness.register(name + "主");
		String court = AppHarness.server().store().addCourt(name + "馆", "广州", 23.1, 113.3, "257", "020");
		// The start time is fixed far ahead, so the activity is still upcoming whenever the test
		// runs. The name is URL-encoded because it holds non-ASCII characters.
		String acti = AppHarness.ok("activity/create_activity?name=" + URLEncoder.encode(name, "UTF-8")
				+ "&start_time=2030-01-01%2010:00:00&location_id=" + court + as(owner))
				.getAsJsonObject().get("new_activity_id").getAsString();
		String circle = AppHarness.ok("circle/create_circle?name=" + URLEncoder.encode(name, "UTF-8") + "&home_id=" + court
				+ "&introduction=" + URLEncoder.encode(name + "简介", "UTF-8") + as(owner))
				.getAsJsonObject().get("new_circle_id").getAsString();
		// Both codes are fetched with the owner's credentials and returned in the order activity,
		// circle.
		return new String[] {AppHarness.ok("activity/get_activity_invite_code?activity_id=" + acti + as(owner)).getAsString(),
				AppHarness.ok("circle/get_circle_invite_code?circle_id=" + circle + as(owner)).getAsString()};
	}

	/** Types the code on the index screen and answers the screen it opens. */
	static Intent lookUp(Activity index, String code) {
		((EditText) index.findViewById(R.id.index_code_1)).setText(code);
		index.findViewById(R.id.index_search_by_code_1).performClick();
		// getNextStartedActivity removes the intent it returns, so the lambda stores the first
		// non-null one in this one-element array instead of losing it between polls.
		Intent[] next = new Intent[1];
		AppHarness.waitFor(() -> (next[0] = shadowOf(index).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void storedSessionResumesIntoMainAndBindsTheDevice() throws Exception {
		String[] user = AppHarness.register("续会" + seq++, "phone_number", "");
		BNApplication.dataManager.userId().put(user[0]);
		BNApplication.dataManager.loginToken().put(user[1]);
		Activity index = AppHarness.launch();
		Intent[] next = new Intent[1];
		AppHarness.waitFor(() -> (next[0] = shadowOf(index).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		// The entry screen must hand main a true GET_SESSION_TOKEN_SUCCESS flag and finish itself,
		// so back does not return to it.
		assertTrue(next[0].getBooleanExtra("GET_SESSION_TOKEN_SUCCESS", false));
		assertTrue(index.isFinishing());
		assertEquals(user[0], UserManager.getUserInfo().getUser_id());
		// Binding completes after the jump to main, so the test waits for the flag before
		// comparing the push SDK's client id with the one the store saved for the user.
		AppHarness.waitFor(() -> BNApplication.dataManager.bindSuccess().get());
		Store.User stored = AppHarness.server().store().user(user[0]);
		assertEquals(PushManager.getInstance().getClientid(BNApplication.getInstance()), stored.deviceClientId);
	}

	@Test
	public void staleSessionOpensLogin() throws Exception {
		String[] user = AppHarness.register("过期" + seq++, "phone_number", "");
		BNApplication.dataManager.userId().put(user[0]);
		// A token the server never issued makes the resume check fail, so the entry screen must
		// route to login rather than main.
		BNApplication.dataManager.loginToken().put("stale");
		Activity index = AppHarness.launch();
		Intent[] next = new Intent[1];
		AppHarness.waitFor(() -> (next[0] = shadowOf(index).getNextStartedActivity()) != null);
		assertEquals(LoginAct_.class.getName(), next[0].getComponent().getClassName());
	}

	@Test
	public void inviteCodesOpenTheirJoinScreens() throws Exception {
		String name = "查码" + seq++;
		String[] codes = seedCodes(name);
		Activity index = AppHarness.launch();
		// The activity code is typed in lower case to check that lookup ignores case, while the
		// extra keeps the code exactly as typed.
		Intent acti = lookUp(index, codes[0].toLowerCase());
		assertEquals(GuestJoinAct_.class.getName(), acti.getComponent().getClassName());
		assertEquals(codes[0].toLowerCase(), acti.getStringExtra("ACTI_CODE"));
		assertEquals(name, ((ActiDetailInfo) acti.getSerializableExtra("ACTI_DETAIL")).getName());
		// Once the lookup answers, its loading dialog must already be closed when the next screen
		// is started.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Reuses the same index screen; the first lookUp already dequeued its intent, so the next
		// one read is the circle's.
		Intent circle = lookUp(index, codes[1]);
		assertEquals(GuestJoinCircleAct_.class.getName(), circle.getComponent().getClassName());
		assertEquals(codes[1], circle.getStringExtra("CIRCLE_CODE"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unknownCodeShowsTheServersMessage() throws Exception {
		Activity index = AppHarness.launch();
		((EditText) index.findViewById(R.id.index_code_1)).setText("00000");
		index.findViewById(R.id.index_search_by_code_1).performClick();
		// An unregistered code must surface the server's own message as a toast, and the wait
		// polls because the reply arrives asynchronously.
		AppHarness.waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void guestJoinsTheActivityOfTheCode() throws Exception {
		String name = "客队" + seq++;
		String[] codes = seedCodes(name);
		// The join screen is built from the very intent the index lookup produced, so it receives
		// the activity detail that lookup loaded.
		GuestJoinAct_ join = Robolectric.buildActivity(GuestJoinAct_.class, lookUp(AppHarness.launch(), codes[0]))
				.setup().get();
		assertTrue(AppHarness.screenText(join.getWindow().getDecorView()).contains(name));
		// Joining with an empty nickname is refused with a toast, checked without waiting.
		join.findViewById(R.id.guest_join_f).performClick();
		assertEquals("人在江湖漂，怎能无名号", ShadowToast.getTextOfLatestToast());
		((EditText) join.findViewById(R.id.guest_join_code)).setText("12");
		// A two-character code fails the code search box's length check.
		join.findViewById(R.id.guest_join_search).performClick();
		assertEquals("请输入四位英文邀请码", ShadowToast.getTextOfLatestToast());
		((EditText) join.findViewById(R.id.guest_join_nickname)).setText("游侠" + name);
		join.findViewById(R.id.guest_join_f).performClick();
		Intent[] next = new Intent[1];
		AppHarness.waitFor(() -> (next[0] = shadowOf(join).getNextStartedActivity()) != null);
		assertEquals(ActiDetailAct2_.class.getName(), next[0].getComponent().getClassName());
		assertTrue(next[0].getBooleanExtra("IS_FROM_GUEST", false));
		assertEquals(name, ((ActiDetailInfo) next[0].getSerializableExtra("ACTI_DETAIL")).getName());
		// The guest account is read by the id the app stored after joining, and the server must
		// have created it with guest type and gender "2".
		Store.User guest = AppHarness.server().store().user(BNApplication.dataManager.userId().get());
		assertEquals("游侠" + name, guest.nickname);
		assertEquals(Store.GUEST, guest.type);
		assertEquals("2", guest.gender);
		assertEquals("游侠" + name, UserManager.getUserInfo().getNickname());

		// The device follows the guest, then the account logged in after it.
		String device = PushManager.getInstance().getClientid(BNApplication.getInstance());
		// guest is the store object fetched once, so each poll rereads its field until the device
		// is bound to the guest.
		AppHarness.waitFor(() -> device.equals(guest.deviceClientId));
		String[] account = AppHarness.register("正式" + name);
		BNApplication.dataManager.userId().put(account[0]);
		BNApplication.dataManager.loginToken().put(account[1]);
		// Relaunching with the new account's saved session rebinds the same device, after which
		// the guest's field must be null.
		AppHarness.launch();
		Store.User signedIn = AppHarness.server().store().user(account[0]);
		AppHarness.waitFor(() -> device.equals(signedIn.deviceClientId));
		assertEquals(null, guest.deviceClientId);
	}

	@Test
	public void guestSeesTheCircleOfTheCodeAndGoesToLogin() throws Exception {
		String name = "客圈" + seq++;
		String[] codes = seedCodes(name);
		// Built directly with a code extra, bypassing the index, so the screen must load the
		// circle itself; the wait ends when the owner's name appears.
		GuestJoinCircleAct_ join = Robolectric.buildActivity(GuestJoinCircleAct_.class,
				new Intent().putExtra("CIRCLE_CODE", codes[1])).setup().get();
		AppHarness.waitFor(() -> AppHarness.screenText(join.getWindow().getDecorView()).contains(name + "主"));
		assertTrue(AppHarness.screenText(join.getWindow().getDecorView()).contains(name + "简介"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) join.findViewById(R.id.guest_join_circle_code)).setText("123");
		// Three digits fail the circle code length check.
		join.findViewById(R.id.guest_join_circle_search).performClick();
		assertEquals("请输入五位数字邀请码", ShadowToast.getTextOfLatestToast());
		// The login button starts the login screen synchronously, so the intent is read without
		// waiting.
		join.findViewById(R.id.guest_join_circle_login).performClick();
		assertEquals(LoginAct_.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
	}
}
