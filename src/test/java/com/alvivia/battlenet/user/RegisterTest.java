/*
 * Exercises RegisterAct_ against the SMSSDK class on the test classpath. It makes a random
 * four-digit code per phone, keeps only the latest one and posts results to its handlers on the
 * main looper. Tests read the code with SMSSDK.getLastCode, wait for asynchronous replies with
 * AppHarness.waitFor, and inspect the started Intent for what is passed on to InfoFixAct2_.
 */
package com.alvivia.battlenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.Encryptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@After
	public void dropSmsHandlers() {
		// SMSSDK keeps its handlers in a static list. Without clearing it, an activity from an
		// earlier test would still receive later events.
		SMSSDK.unregisterAllEventHandler();
	}

	/** Types phone and password, asks for the SMS code (the button counts down) and waits for it. */
	private RegisterAct_ askCode(Intent intent, String phone) {
		RegisterAct_ act = Robolectric.buildActivity(RegisterAct_.class, intent).setup().get();
		((EditText) act.findViewById(R.id.register_phone)).setText(phone);
		((EditText) act.findViewById(R.id.register_psw)).setText("secret2");
		act.findViewById(R.id.register_get_checkcode).performClick();
		// The code request may reach SMSSDK only after an asynchronous step, so the test polls
		// until a code exists for the phone.
		AppHarness.waitFor(() -> SMSSDK.getLastCode(phone) != null);
		// Right after the request the button label shows the countdown, starting at "59".
		assertEquals("59", ((TextView) act.findViewById(R.id.register_get_checkcode)).getText().toString());
		return act;
	}

	@Test
	public void smsCodeVerifiedLeadsToProfileWithPhoneAndPassword() {
		RegisterAct_ act = askCode(new Intent(), "13900000011");
		// Once the countdown ends the code is asked for again; the profile screen still opens once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		act.findViewById(R.id.register_get_checkcode).performClick();
		// A label back at "59" shows the second request was made. SMSSDK's map then holds a new
		// code that replaces the first one.
		AppHarness.waitFor(() -> "59".equals(((TextView) act.findViewById(R.id.register_get_checkcode)).getText().toString()));
		((EditText) act.findViewById(R.id.register_checkcode)).setText(SMSSDK.getLastCode("13900000011"));
		act.findViewById(R.id.register_commit).performClick();
		AppHarness.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(InfoFixAct2_.class.getName(), next.getComponent().getClassName());
		HashMap<?, ?> params = (HashMap<?, ?>) next.getSerializableExtra("REGISTER_PARAMS");
		assertEquals("13900000011", params.get("phone_number"));
		assertEquals(Encryptor.encrypt("secret2"), params.get("password"));
		// A null after the one start shows two code requests still opened the profile screen only
		// once.
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsOrWrongCodeAreRefused() throws Exception {
		RegisterAct_ act = Robolectric.buildActivity(RegisterAct_.class).setup().get();
		act.findViewById(R.id.register_get_checkcode).performClick();
		// With no phone, the request is refused before SMSSDK is called, so the toast is checked
		// at once.
		assertEquals("手机号码为空，验证信息将无法发送", ShadowToast.getTextOfLatestToast());
		act.findViewById(R.id.register_commit).performClick();
		assertEquals("手机号和密码为空，请重试", ShadowToast.getTextOfLatestToast());

		AppHarness.register("老用户", Accounts.form("13900000012"));
		((EditText) act.findViewById(R.id.register_phone)).setText("13900000012");
		act.findViewById(R.id.register_get_checkcode).performClick();
		// A registered phone is refused through an asynchronous check, hence the wait.
		AppHarness.waitFor(() -> "手机号码已被注册，请选择新的号码或重置密码".equals(ShadowToast.getTextOfLatestToast()));

		RegisterAct_ fresh = askCode(new Intent(), "13900000013");
		String code = SMSSDK.getLastCode("13900000013");
		((EditText) fresh.findViewById(R.id.register_checkcode)).setText(code.equals("0000") ? "1111" : "0000");
		fresh.findViewById(R.id.register_commit).performClick();
		// The toast joins the description and detail from SMSSDK's error JSON with a comma.
		AppHarness.waitFor(() -> "验证码错误,提交的验证码不是发给这个号码的验证码".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(fresh).getNextStartedActivity());
	}

	@Test
	public void guestUpgradesToARegisteredAccount() throws Exception {
		// Accounts.form(null) sends an empty phone, making a guest that is then signed in.
		String guestId = AppHarness.signIn(AppHarness.register("游客", Accounts.form(null)))[0];
		RegisterAct_ act = askCode(new Intent().putExtra("IS_UPGRADE", true), "13900000014");
		// IS_UPGRADE changes the commit button's label.
		assertEquals("升级", ((TextView) act.findViewById(R.id.register_commit)).getText().toString());
		((EditText) act.findViewById(R.id.register_checkcode)).setText(SMSSDK.getLastCode("13900000014"));
		act.findViewById(R.id.register_commit).performClick();
		AppHarness.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
		assertEquals(IndexAct2_.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		// showedToast checks every toast shown, not only the latest, so another toast coming after
		// it does not fail the test.
		assertTrue(ShadowToast.showedToast("升级成功")); // 号码验证完成 may come after it
		Store.User u = AppHarness.server().store().userByPhone("13900000014");
		// The upgraded account keeps the guest's id and becomes Store.REGISTERED instead of a new
		// account being created.
		assertEquals(guestId, u.id);
		assertEquals(Store.REGISTERED, u.type);
		assertEquals(guestId, BNApplication.dataManager.userId().get());
	}
}
