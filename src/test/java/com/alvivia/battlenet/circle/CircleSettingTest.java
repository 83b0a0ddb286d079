/*
 * Exercises the circle settings screen as its admin under Robolectric. openSettings opens the
 * circle detail screen, taps its card, and builds the settings activity from the intent that the
 * detail screen started for a result. The court list, flag picker and member picker are built the
 * same way from captured intents, and each child's result code and intent are handed back with
 * receiveResult, so the tests replay every startActivityForResult round trip by hand. Checks read
 * the stub server's Store to see what reached the server, and also read toasts and on-screen text.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.acti.MemberListPickAct_;
import com.alvivia.battlenet.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleSettingTest {

	/** The admin opens the circle's settings from its detail screen. */
	static CircleDetailSettingAct openSettings(String circleId, CircleDetailAct2[] detail,
			ShadowActivity.IntentForResult[] ask) {
		// detail and ask are one-slot arrays that act as out parameters, so a caller can later
		// feed the settings result back into the detail screen.
		detail[0] = CircleDetailTest.open(circleId);
		detail[0].findViewById(R.id.circle_detail_card).performClick();
		ask[0] = shadowOf(detail[0]).getNextStartedActivityForResult();
		return Robolectric.buildActivity(CircleDetailSettingAct_.class, ask[0].intent).setup().get();
	}

	/**
	 * Walks the view tree depth-first and clicks every TextView whose text equals the given text
	 * exactly, at any depth; if nothing matches, nothing is clicked.
	 */
	static void clickText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			view.performClick();
		}
		// Only ViewGroups have children to visit; for any other view the loop condition fails at
		// once.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			clickText(((ViewGroup) view).getChildAt(i), text);
		}
	}

	/**
	 * Presses the positive button of the most recently shown dialog, so a dialog must already be
	 * open.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void adminEditsNameIntroPermissionAndUploadsLogo() throws Exception {
		String[] admin = AppHarness.register("设置会长");
		String id = CircleApi.circle(admin, "旧名球会", 23.14, 113.28, 0, 2);
		AppHarness.signIn(admin);
		CircleDetailAct2[] detail = new CircleDetailAct2[1];
		ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
		CircleDetailSettingAct settings = openSettings(id, detail, ask);
		settings.nameText.setText("新名球会");
		settings.introductionText.setText("周末一起打球");
		// This choice is checked later as permissionRule 1.
		settings.findViewById(R.id.circle_setting_permissions_1).performClick();
		// The court is added so that the search for "新港" below finds exactly one row, which the
		// wait for a count of 1 depends on.
		String newHome = AppHarness.server().store().addCourt("新主场球馆", "新港路2号", 23.141, 113.281, "257", "020-2");
		settings.findViewById(R.id.circle_setting_home).performClick();
		ShadowActivity.IntentForResult courtAsk = shadowOf(settings).getNextStartedActivityForResult();
		CourtListAct courts = Robolectric.buildActivity(CourtListAct_.class, courtAsk.intent).setup().get();
		courts.search.setText("新港");
		courts.findViewById(R.id.court_list_search).performClick();
		AppHarness.waitFor(() -> courts.listView.getCount() == 1);
		courts.listView.performItemClick(null, 0, 0);
		// The court list's result is delivered to the settings screen by hand, as the round trip
		// does not happen on its own here.
		shadowOf(settings).receiveResult(courtAsk.intent, shadowOf(courts).getResultCode(), shadowOf(courts).getResultIntent());

		// Changing the logo takes two round trips on the flag screen: one after choosing "from
		// photo" in its dialog, and a second once a photo file exists at AppConfig.tempPhoto1Path.
		settings.findViewById(R.id.circle_detail_setting_img_ll).performClick();
		ShadowActivity.IntentForResult flagAsk = shadowOf(settings).getNextStartedActivityForResult();
		CirclFlagPickAct flags = Robolectric.buildActivity(CirclFlagPickAct_.class, flagAsk.intent).setup().get();
		// Picks the first flag row, using a view built by the adapter because the grid has not
		// been laid out.
		flags.pickView.performItemClick(flags.pickView.getAdapter().getView(0, null, flags.pickView), 0, 0);
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), flags.getString(R.string.from_photo));
		shadowOf(flags).receiveResult(shadowOf(flags).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		File photo = new File(AppConfig.tempPhoto1Path);
		// The parent folder may not exist under the test runtime, and FileOutputStream would fail
		// without it.
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
		}
		shadowOf(flags).receiveResult(shadowOf(flags).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		// The flag screen finishes itself after the second result; only then is its result intent
		// complete.
		AppHarness.waitFor(flags::isFinishing);
		shadowOf(settings).receiveResult(flagAsk.intent, shadowOf(flags).getResultCode(), shadowOf(flags).getResultIntent());
		Store.Circle circle = AppHarness.server().store().circle(id);
		// The URL returned to the settings screen must be the one the Store saved, so the logo
		// reaches the server before the settings are saved.
		assertEquals(shadowOf(flags).getResultIntent().getStringExtra("CIRCLE_IMG_URL"), circle.logoUrl);

		// Saving is the navigation bar's right button; the screen finishes once the server
		// replies, and only then are the Store fields checked.
		settings.navigationBar.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(settings::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("新名球会", circle.name);
		assertEquals("周末一起打球", circle.intro);
		assertEquals(1, circle.permissionRule);
		assertEquals(newHome, circle.homeId);
		// Returning the settings result to the detail screen must make it show the new
		// introduction.
		shadowOf(detail[0]).receiveResult(ask[0].intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		AppHarness.waitFor(() -> AppHarness.screenText(detail[0].getWindow().getDecorView()).contains("周末一起打球"));
	}

	@Test
	public void adminKicksOneMemberAndHandsOverToAnother() throws Exception {
		String[] admin = AppHarness.register("让位会长");
		// Before the kick, the circle has three members: the admin, bad and heir.
		String id = CircleApi.circle(admin, "换届球会", 23.14, 113.28, 0);
		String[] bad = AppHarness.register("捣蛋鬼");
		String[] heir = AppHarness.register("接班人");
		CircleApi.call("circle/join_circle?circle_id=" + id, bad);
		CircleApi.call("circle/join_circle?circle_id=" + id, heir);
		AppHarness.signIn(admin);
		CircleDetailSettingAct settings = openSettings(id, new CircleDetailAct2[1], new ShadowActivity.IntentForResult[1]);
		GridView grid = settings.memberGrid;
		// Finds the member tile by the nickname in its adapter item and clicks the avatar in a
		// freshly built view of it; the kick then waits for confirm().
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			if ("捣蛋鬼".equals(((Map<?, ?>) grid.getAdapter().getItem(i)).get("nickname"))) {
				item.findViewById(R.id.member_item_img).performClick();
			}
		}
		confirm();
		AppHarness.waitFor(() -> "踢除成功".equals(ShadowToast.getTextOfLatestToast()));
		Store.Circle circle = AppHarness.server().store().circle(id);
		assertFalse(circle.members.contains(bad[0]));
		// Only the admin and the heir remain, so the grid drops to two entries.
		assertEquals(2, grid.getAdapter().getCount());

		// The handover goes through the member picker; the row whose member_id equals the heir's
		// id is clicked, and the picker's result is delivered by hand.
		settings.findViewById(R.id.circle_setting_admin_ll).performClick();
		ShadowActivity.IntentForResult pickAsk = shadowOf(settings).getNextStartedActivityForResult();
		Activity picker = Robolectric.buildActivity(MemberListPickAct_.class, pickAsk.intent).setup().get();
		ListView members = picker.findViewById(R.id.member_pick_list);
		for (int i = 0; i < members.getAdapter().getCount(); i++) {
			if (heir[0].equals(((Map<?, ?>) members.getAdapter().getItem(i)).get("member_id"))) {
				members.getAdapter().getView(i, null, members).performClick();
			}
		}
		shadowOf(settings).receiveResult(pickAsk.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The handover needs the confirmation dialog; only then are the Store's adminId and the
		// name on screen checked.
		confirm();
		AppHarness.waitFor(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(heir[0], circle.adminId);
		assertEquals("接班人", settings.adminNameText.getText().toString());
	}
}
