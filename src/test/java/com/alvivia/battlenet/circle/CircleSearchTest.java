/*
 * Exercises the circle search list and the my-circles picker. It covers nearby circles in distance
 * order with a type filter, invite-code lookup with its length check, and picking a circle to
 * return as a result. Circles are made through CircleApi on the stub server before the screen
 * under test is built, so its first load already sees them.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.circle.vo.CircleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

	@Test
	public void nearCirclesListNearestFirstAndFilterByType() throws Exception {
		String[] admin = AppHarness.register("会长甲");
		// Both circles belong to the same admin, and only their positions and type matter to the
		// checks below.
		CircleApi.circle(admin, "远球会", 23.30, 113.40, 0);
		CircleApi.circle(admin, "近球会", 23.131, 113.261, 0);
		AppHarness.signIn(AppHarness.register("找球会"));
		CircleApi.located();
		CircleSearchList list = Robolectric.buildActivity(CircleSearchList_.class).setup().get();
		// Waits for at least two rows, since circles from other tests may also be listed.
		AppHarness.waitFor(() -> list.circleList.getCount() >= 2);
		// circleShow holds the rows in display order, so index 0 must be the circle with the
		// nearer coordinates.
		assertEquals("近球会", list.circleShow.get(0).getName());

		list.findViewById(R.id.circle_search_filter_btn).performClick();
		Dialog filter = ShadowDialog.getLatestDialog();
		((CheckBox) filter.findViewById(R.id.circle_search_fitler_type_1)).setChecked(false);
		// With the type-1 box cleared and confirmed, no circle may remain listed.
		filter.findViewById(R.id.alert_np_ok).performClick();
		assertEquals(0, list.circleList.getCount());
	}

	@Test
	public void inviteCodeOpensTheCircleAndShortCodeIsRefused() throws Exception {
		String id = CircleApi.circle(AppHarness.register("会长乙"), "码球会", 23.2, 113.3, 0);
		AppHarness.signIn(AppHarness.register("有码的"));
		CircleSearchList list = Robolectric.buildActivity(CircleSearchList_.class).setup().get();
		// Waits for the first load's dialog to close, so the later dialog check refers to the code
		// search.
		AppHarness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		list.findViewById(R.id.circle_search_code_btn).performClick();
		// Three digits fail the five-digit length check.
		list.remoteCode.setText("123");
		list.findViewById(R.id.circle_search_btn).performClick();
		assertEquals("请输5位数字的球会邀请码", ShadowToast.getTextOfLatestToast());
		list.remoteCode.setText(AppHarness.server().store().circle(id).inviteCode);
		list.findViewById(R.id.circle_search_btn).performClick();
		assertEquals(id, CircleApi.started(list, CircleDetailAct2_.class).getStringExtra("CIRCLE_ID"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void myCirclesPickReturnsTheTappedCircle() throws Exception {
		String[] me = AppHarness.register("挑球会");
		CircleApi.circle(me, "我的一会", 23.2, 113.3, 0);
		String second = CircleApi.circle(me, "我的二会", 23.2, 113.3, 0);
		AppHarness.signIn(me);
		CircleListAct pick = Robolectric.buildActivity(CircleListAct_.class).setup().get();
		AppHarness.waitFor(() -> pick.circles.size() == 2);
		// Position 2 must map to the second circle created, as the assertion requires; the picker
		// returns it in CIRCLE_INFO and finishes.
		pick.listView.performItemClick(null, 2, 2);
		CircleInfo picked = (CircleInfo) shadowOf(pick).getResultIntent().getSerializableExtra("CIRCLE_INFO");
		assertEquals(second, picked.getCircle_id());
		assertTrue(pick.isFinishing());
	}
}
