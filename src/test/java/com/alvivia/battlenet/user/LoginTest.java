/*
 * Drives the login screen with Robolectric. Each test registers an account through AppHarness,
 * then uses typeAndLogin to type the credentials into LoginAct_ and press commit. It then checks
 * the toast, the next activity and the user id the app keeps. Replies from the server come back
 * asynchronously, so results that depend on them are read only after AppHarness.waitFor has seen
 * them.
 */
package com.alvivia.battlenet.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Builds a new, fully set-up LoginAct_ on every call, so a second attempt starts with empty
	 * fields. The activity is returned so its shadow can be inspected.
	 */
	private LoginAct_ typeAndLogin(String phone, String password) {
		LoginAct_ act = Robolectric.buildActivity(LoginAct_.class).setup().get();
		((EditText) act.findViewById(R.id.login_phone)).setText(phone);
		((EditText) act.findViewById(R.id.login_psw)).setText(password);
		act.findViewById(R.id.login_commit).performClick();
		return act;
	}

	@Test
	public void loginStoresTheSessionAndOpensTheIndex() throws Exception {
		String id = AppHarness.register("登录者", Accounts.form("13900000001"))[0];
		LoginAct_ act = typeAndLogin("13900000001", "secret1");
		// peekNextStartedActivity leaves the queued Intent in place, so getNextStartedActivity can
		// still take it on the next line.
		AppHarness.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(IndexAct2_.class.getName(), next.getComponent().getClassName());
		// The id from register is the first element of its result, and it must match the id the
		// app stored after login.
		assertEquals(id, BNApplication.dataManager.userId().get());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldOrWrongPasswordShowsTheMessage() throws Exception {
		AppHarness.register("错密码", Accounts.form("13900000002"));
		// The empty-password refusal is read right away, with no waitFor, while the wrong-password
		// message below has to be waited for.
		typeAndLogin("13900000002", "");
		assertEquals("用户名和密码为空，请重试", ShadowToast.getTextOfLatestToast());
		typeAndLogin("13900000002", "wrong1");
		AppHarness.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
	}
}
