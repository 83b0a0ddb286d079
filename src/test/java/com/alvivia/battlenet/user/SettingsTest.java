/*
 * Tests MainSettingAct_ and the screens it opens: password change, about and logout.
 * openPswSetting builds PswSettingAct_ from the Intent the main screen starts. submit fills the
 * old, new and confirm fields and presses the nav button. Refusals decided on the device are read
 * right away, while server replies are waited for with AppHarness.waitFor and checked against the
 * stub server's Store.
 */
package com.alvivia.battlenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AboutAct_;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.utils.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens password settings from the main settings screen. */
	private PswSettingAct_ openPswSetting() {
		MainSettingAct_ main = Robolectric.buildActivity(MainSettingAct_.class).setup().get();
		main.findViewById(R.id.setting_user).performClick();
		// Building from the started Intent gives the password screen whatever extras the main
		// screen puts in it.
		return Robolectric.buildActivity(PswSettingAct_.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private void submit(PswSettingAct_ act, String old, String typed, String again) {
		type(act, R.id.psw_setting_old, old);
		type(act, R.id.psw_setting_new, typed);
		type(act, R.id.psw_setting_confirm, again);
		act.findViewById(R.id.psw_setting_nav).findViewById(R.id.nav_right_view).performClick();
	}

	/**
	 * Each field is a compound item, and the editable text sits under setting_item_context inside
	 * it.
	 */
	private static void type(PswSettingAct_ act, int item, String text) {
		((EditText) act.findViewById(item).findViewById(R.id.setting_item_context)).setText(text);
	}

	@Test
	public void passwordIsChangedWhenTheOldOneMatches() throws Exception {
		String id = AppHarness.signIn(AppHarness.register("改密码", Accounts.form("13900000031")))[0];
		PswSettingAct_ act = openPswSetting();
		for (int item : new int[] {R.id.psw_setting_old, R.id.psw_setting_new, R.id.psw_setting_confirm}) {
			// Every field must be a masked password input, the text class OR'd with the password
			// variation.
			assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
					((EditText) act.findViewById(item).findViewById(R.id.setting_item_context)).getInputType());
		}
		// "secret1" is the password Accounts.form registered, so the old-password check passes.
		submit(act, "secret1", "newpass1", "newpass1");
		AppHarness.waitFor(act::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The store holds the new password encrypted the same way the app sends it.
		assertEquals(Encryptor.encrypt("newpass1"), AppHarness.server().store().user(id).password);
	}

	@Test
	public void wrongOldPasswordOrBadNewOneIsRefused() throws Exception {
		AppHarness.signIn(AppHarness.register("错旧密码", Accounts.form("13900000032")));
		PswSettingAct_ act = openPswSetting();
		// The empty old password is refused first and the mismatched confirmation second, both
		// without the server. The wrong old password is only found by the server, hence the wait.
		submit(act, "", "newpass1", "newpass1");
		assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
		submit(act, "secret1", "newpass1", "newpass2");
		assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
		submit(act, "wrong1", "newpass1", "newpass1");
		AppHarness.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aboutShowsTheAppName() {
		MainSettingAct_ main = Robolectric.buildActivity(MainSettingAct_.class).setup().get();
		main.findViewById(R.id.setting_about).performClick();
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutAct_.class.getName(), about.getComponent().getClassName());
		AboutAct_ act = Robolectric.buildActivity(AboutAct_.class, about).setup().get();
		// The expected name comes from the string resource, so the test follows it.
		assertEquals(act.getString(R.string.app_name), ((TextView) act.findViewById(R.id.about_name)).getText().toString());
		// The same version as the main menu's 版本号.
		assertEquals("1.0.0", ((TextView) act.findViewById(R.id.about_version)).getText().toString());
	}

	@Test
	public void logoutClosesTheSessionAndReturnsToTheIndex() throws Exception {
		String id = AppHarness.signIn(AppHarness.register("退出者", Accounts.form("13900000033")))[0];
		// The token is saved before logout so the server can be asked with it afterwards.
		String token = BNApplication.dataManager.sessionToken().get();
		MainSettingAct_ main = Robolectric.buildActivity(MainSettingAct_.class).setup().get();
		main.findViewById(R.id.setting_logout).performClick();
		AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(IndexAct2_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Logout leaves the token and user id as empty strings, not null.
		assertEquals("", BNApplication.dataManager.sessionToken().get());
		assertEquals("", BNApplication.dataManager.userId().get());
		assertNull(UserManager.getUserInfo());
		// The old token now gets errcode 1002 instead of user info, so the session was closed on
		// the server too.
		assertEquals(1002, AppHarness.call("user/get_user_info?user_id=" + id + "&session_token=" + token).get("errcode").getAsInt());
	}
}
