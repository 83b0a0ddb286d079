/*
 * Robolectric tests cover creating a circle. The flag and home court pickers run as separate
 * activities built from the intents the create screen started for a result, and their result codes
 * and intents are handed back with receiveResult. The first test checks what the store holds for
 * the new circle; the second checks the two refusals on submit.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.baidu.mapapi.map.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleCreateTest {

	@Test
	public void createWithFlagAndHomeCourtPickedOnMap() throws Exception {
		AppHarness.signIn(AppHarness.register("创会人"));
		// Waits for the device location to be stored before the court list is used.
		CircleApi.located();
		AppHarness.server().store().addCourt("天河羽毛球馆", "天河路1号", 23.135, 113.27, "257", "020-1");
		CircleCreateAct2 create = Robolectric.buildActivity(CircleCreateAct2_.class).setup().get();
		CircleApi.input(create.nameItem).setText("天河飞羽");

		create.findViewById(R.id.circle_create_img).performClick();
		// Captures the for-result intent and builds the flag picker from it; its result code and
		// intent go back to the create screen below.
		ShadowActivity.IntentForResult flagAsk = shadowOf(create).getNextStartedActivityForResult();
		CirclFlagPickAct flags = Robolectric.buildActivity(CirclFlagPickAct_.class, flagAsk.intent).setup().get();
		// The flag at picker position 3 must be stored as sys_flag_icon_102.
		flags.pickView.performItemClick(flags.pickView.getAdapter().getView(3, null, flags.pickView), 3, 3);
		shadowOf(create).receiveResult(flagAsk.intent, shadowOf(flags).getResultCode(), shadowOf(flags).getResultIntent());

		create.findViewById(R.id.circle_create_home_btn).performClick();
		ShadowActivity.IntentForResult courtAsk = shadowOf(create).getNextStartedActivityForResult();
		CourtListAct courts = Robolectric.buildActivity(CourtListAct_.class, courtAsk.intent).setup().get();
		// The right nav button switches the court list to its map, whose markers carry each
		// CourtInfo under COURT_SELECTED.
		courts.navBar.findViewById(R.id.new_nav_right).performClick();
		assertEquals(View.VISIBLE, courts.mMapView.getVisibility());
		AppHarness.waitFor(() -> courts.mMapView.getMap().getMarkers().size() > 0);
		Marker marker = null;
		// Keeps the last marker whose court name matches; clicking it sets the court list's
		// result, which gives the create screen its home name.
		for (Marker m : courts.mMapView.getMap().getMarkers()) {
			if ("天河羽毛球馆".equals(((CourtInfo) m.getExtraInfo().getSerializable("COURT_SELECTED")).getName())) {
				marker = m;
			}
		}
		courts.mMapView.getMap().performMarkerClick(marker);
		shadowOf(create).receiveResult(courtAsk.intent, shadowOf(courts).getResultCode(), shadowOf(courts).getResultIntent());
		assertEquals("天河羽毛球馆", create.homeNameText.getText().toString());

		// 需会长审批, then 同乐型: anyone may join.
		create.findViewById(R.id.circle_create_permissions_1).performClick();
		create.findViewById(R.id.circle_create_type_2_text).performClick();
		create.navBar.findViewById(R.id.new_nav_right).performClick();
		// CircleApi.started skips other started intents until the invite screen; the circle id
		// from its CIRCLE_DETAIL_INFO extra is looked up in the store.
		Intent invite = CircleApi.started(create, CircleInviteAct_.class);
		Store.Circle made = AppHarness.server().store().circle(
				((com.alvivia.battlenet.circle.vo.CircleDetailInfo) invite.getSerializableExtra("CIRCLE_DETAIL_INFO"))
						.getCircle_info().getCircle_id());
		assertEquals("天河飞羽", made.name);
		assertEquals("sys_flag_icon_102", made.localPic);
		// After both taps the store holds type 2 and permission rule 0.
		assertEquals(2, made.type);
		assertEquals(0, made.permissionRule);
	}

	@Test
	public void emptyNameOrNoCourtIsRefused() throws Exception {
		AppHarness.signIn(AppHarness.register("创会人乙"));
		CircleCreateAct2 create = Robolectric.buildActivity(CircleCreateAct2_.class).setup().get();
		// Without a name the first toast shows; with a name but no home court the second one does,
		// and no screen is started.
		create.navBar.findViewById(R.id.new_nav_right).performClick();
		assertEquals("为你的球会选择个响亮名号吧", ShadowToast.getTextOfLatestToast());
		CircleApi.input(create.nameItem).setText("无主场");
		create.navBar.findViewById(R.id.new_nav_right).performClick();
		assertEquals("请把最常去的球场设定为主场", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(create).getNextStartedActivity() == null);
	}
}
