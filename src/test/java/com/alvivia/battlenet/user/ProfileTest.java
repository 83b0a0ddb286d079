/*
 * Covers the profile screens that follow registration and the later profile edit and avatar
 * upload. infoFix opens InfoFixAct2_ with the REGISTER_PARAMS map, the same key RegisterTest finds
 * in the Intent RegisterAct_ starts. The flows are chained by building each next activity from the
 * Intent the previous one started. Picker results are fed back with receiveResult. Outcomes are
 * checked on the stub server's Store, looked up by phone or id.
 */
package com.alvivia.battlenet.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	private InfoFixAct2_ infoFix(String phone) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone_number", phone);
		// Encrypted with the same Encryptor as the app, so the final check on the stored password
		// shows the value reached the server unchanged.
		params.put("password", Encryptor.encrypt("secret3"));
		return Robolectric.buildActivity(InfoFixAct2_.class, new Intent().putExtra("REGISTER_PARAMS", params))
				.setup().get();
	}

	@Test
	public void nicknameGenderAvatarAndLevelCompleteTheRegistration() {
		InfoFixAct2_ fix = infoFix("13900000021");
		((EditText) fix.findViewById(R.id.info_fix_nickname)).setText("新侠客");
		// Clicking this row is what makes the stored gender "2" asserted at the end.
		fix.findViewById(R.id.info_fix_f_ll).performClick();
		fix.findViewById(R.id.info_fix_img).performClick();
		// The same Intent both builds the picker and is passed to receiveResult, so the result
		// answers the request the screen made.
		Intent pickIntent = shadowOf(fix).getNextStartedActivity();
		UserImagePickAct_ pick = Robolectric.buildActivity(UserImagePickAct_.class, pickIntent).setup().get();
		// Item position 3 ends up as "sys_user_icon_103" in the store.
		pick.pickView.performItemClick(null, 3, 3);
		shadowOf(fix).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		fix.findViewById(R.id.user_fix_next).performClick();

		LevelPickAct_ level = Robolectric.buildActivity(LevelPickAct_.class, shadowOf(fix).getNextStartedActivity())
				.setup().get();
		// Page index 2 is stored as level 2.
		level.levelPager.setCurrentItem(2);
		level.findViewById(R.id.level_pick_commit).performClick();
		AppHarness.waitFor(() -> shadowOf(level).peekNextStartedActivity() != null);
		assertEquals(IndexAct2_.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
		Store.User u = AppHarness.server().store().userByPhone("13900000021");
		assertEquals("新侠客", u.nickname);
		assertEquals("2", u.gender);
		assertEquals("sys_user_icon_103", u.localPic);
		assertEquals(2, u.level);
		assertEquals(Encryptor.encrypt("secret3"), u.password);
	}

	@Test
	public void missingNicknameOrAvatarIsRefused() {
		InfoFixAct2_ fix = infoFix("13900000022");
		// Nothing is filled in, so the nickname refusal comes first. Once a nickname is set, the
		// missing avatar is refused next, so the nickname is checked before the avatar.
		fix.findViewById(R.id.user_fix_next).performClick();
		assertEquals("人在江湖漂，怎能无名号", ShadowToast.getTextOfLatestToast());
		((EditText) fix.findViewById(R.id.info_fix_nickname)).setText("无头像");
		fix.findViewById(R.id.user_fix_next).performClick();
		assertEquals("选个喜欢的头像吧", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editedProfileIsSaved() throws Exception {
		// signIn is called on register's result, so the settings screen opens for a logged-in
		// account whose form has city_code "257".
		String id = AppHarness.signIn(AppHarness.register("旧名", Accounts.form("13900000023")))[0];
		UserSettingAct_ act = Robolectric.buildActivity(UserSettingAct_.class).setup().get();
		assertEquals("广州", ((TextView) act.findViewById(R.id.user_setting_location).findViewById(R.id.setting_item_context_default)).getText().toString());
		((EditText) act.findViewById(R.id.user_setting_nickname).findViewById(R.id.setting_item_context)).setText("新名");
		act.findViewById(R.id.user_setting_sex).performClick();
		// The option is found by its text from the string resource, not by its row position.
		Accounts.clickDialogItem(act.getString(R.string.sex_f));
		act.findViewById(R.id.user_settting_nav).findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(act::isFinishing);
		// The screen finishes with result code 301 once the save has gone through.
		assertEquals(301, shadowOf(act).getResultCode());
		Store.User u = AppHarness.server().store().user(id);
		assertEquals("新名", u.nickname);
		assertEquals("2", u.gender);
	}

	@Test
	public void avatarFromAlbumIsUploadedAndServedBack() throws Exception {
		AppHarness.signIn(AppHarness.register("传头像", Accounts.form("13900000024")));
		UserImagePickAct_ pick = Robolectric.buildActivity(UserImagePickAct_.class,
				new Intent().putExtra("IS_CAMERA_SHOW", true)).setup().get();
		// With IS_CAMERA_SHOW set, item 0 opens the source dialog instead of picking a built-in
		// icon.
		pick.pickView.performItemClick(null, 0, 0);
		Accounts.clickDialogItem(pick.getString(R.string.from_albums));
		Intent album = shadowOf(pick).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		File picked = File.createTempFile("album", ".jpg");
		// A small fixed byte array. The same bytes are written as the album file and the crop
		// output, then compared with what the returned URL serves.
		byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
		Files.write(picked.toPath(), photo);
		shadowOf(pick).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		Intent crop = shadowOf(pick).getNextStartedActivity();
		assertEquals(Uri.fromFile(picked), crop.getData());
		// The photo is also written to AppConfig.tempPhoto1Path, where the crop output is
		// expected, before any crop result is delivered.
		Files.write(new File(AppConfig.tempPhoto1Path).toPath(), photo);
		// A cancelled crop uploads nothing and stays on the picker.
		shadowOf(pick).receiveResult(crop, Activity.RESULT_CANCELED, null);
		// Neither a progress dialog nor finishing means no upload started.
		assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
		assertFalse(pick.isFinishing());
		// The same crop Intent is answered again, now with RESULT_OK and no data, which starts the
		// upload.
		shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, null);
		AppHarness.waitFor(pick::isFinishing);
		String url = shadowOf(pick).getResultIntent().getStringExtra("USER_IMG_URL");
		assertTrue(url, url.startsWith("http://"));
		// Byte-for-byte equality shows the upload was stored and served back unchanged.
		assertArrayEquals(photo, AppHarness.fetch(url));
	}
}
