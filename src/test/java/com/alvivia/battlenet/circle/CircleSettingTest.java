package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.GridView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.acti.MemberListPickAct_;
import com.alvivia.battlenet.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleSettingTest {

	/** The admin opens the circle's settings from its detail screen. */
	static CircleDetailSettingAct openSettings(String circleId, CircleDetailAct2[] detail,
			ShadowActivity.IntentForResult[] ask) {
		detail[0] = CircleDetailTest.open(circleId);
		detail[0].findViewById(R.id.circle_detail_card).performClick();
		ask[0] = shadowOf(detail[0]).getNextStartedActivityForResult();
		return Robolectric.buildActivity(CircleDetailSettingAct_.class, ask[0].intent).setup().get();
	}

	static void clickText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			clickText(((ViewGroup) view).getChildAt(i), text);
		}
	}

	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void adminEditsNameIntroPermissionAndUploadsLogo() throws Exception {
		String[] admin = CircleApi.signUp("设置会长");
		String id = CircleApi.circle(admin, "旧名球会", 23.14, 113.28, 0, 2);
		CircleApi.signIn(admin);
		CircleDetailAct2[] detail = new CircleDetailAct2[1];
		ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
		CircleDetailSettingAct settings = openSettings(id, detail, ask);
		settings.nameText.setText("新名球会");
		settings.introductionText.setText("周末一起打球");
		settings.findViewById(R.id.circle_setting_permissions_1).performClick();

		settings.findViewById(R.id.circle_detail_setting_img_ll).performClick();
		ShadowActivity.IntentForResult flagAsk = shadowOf(settings).getNextStartedActivityForResult();
		CirclFlagPickAct flags = Robolectric.buildActivity(CirclFlagPickAct_.class, flagAsk.intent).setup().get();
		flags.pickView.performItemClick(flags.pickView.getAdapter().getView(0, null, flags.pickView), 0, 0);
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), flags.getString(R.string.from_photo));
		shadowOf(flags).receiveResult(shadowOf(flags).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		File photo = new File(AppConfig.tempPhoto1Path);
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
		}
		shadowOf(flags).receiveResult(shadowOf(flags).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		AppHarness.waitFor(flags::isFinishing);
		shadowOf(settings).receiveResult(flagAsk.intent, shadowOf(flags).getResultCode(), shadowOf(flags).getResultIntent());
		Store.Circle circle = AppHarness.server().store().circle(id);
		assertEquals(shadowOf(flags).getResultIntent().getStringExtra("CIRCLE_IMG_URL"), circle.logoUrl);

		settings.navigationBar.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(settings::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("新名球会", circle.name);
		assertEquals("周末一起打球", circle.intro);
		assertEquals(1, circle.permissionRule);
		shadowOf(detail[0]).receiveResult(ask[0].intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		AppHarness.waitFor(() -> AppHarness.screenText(detail[0].getWindow().getDecorView()).contains("周末一起打球"));
	}

	@Test
	public void adminKicksOneMemberAndHandsOverToAnother() throws Exception {
		String[] admin = CircleApi.signUp("让位会长");
		String id = CircleApi.circle(admin, "换届球会", 23.14, 113.28, 0);
		String[] bad = CircleApi.signUp("捣蛋鬼");
		String[] heir = CircleApi.signUp("接班人");
		CircleApi.call("circle/join_circle?circle_id=" + id, bad);
		CircleApi.call("circle/join_circle?circle_id=" + id, heir);
		CircleApi.signIn(admin);
		CircleDetailSettingAct settings = openSettings(id, new CircleDetailAct2[1], new ShadowActivity.IntentForResult[1]);
		GridView grid = settings.memberGrid;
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
		assertEquals(2, grid.getAdapter().getCount());

		settings.findViewById(R.id.circle_setting_admin_ll).performClick();
		ShadowActivity.IntentForResult pickAsk = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MemberListPickAct_.class.getName(), pickAsk.intent.getComponent().getClassName());
		HashMap<String, String> chosen = new HashMap<String, String>();
		for (HashMap<String, String> m : settings.circleDetailInfo.getMember_list()) {
			if (heir[0].equals(m.get("member_id"))) {
				chosen = m;
			}
		}
		shadowOf(settings).receiveResult(pickAsk.intent, 203, new Intent().putExtra("MEMBER_SELECT", chosen));
		confirm();
		AppHarness.waitFor(() -> "转移成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(heir[0], circle.adminId);
		assertEquals("接班人", settings.adminNameText.getText().toString());
	}
}
