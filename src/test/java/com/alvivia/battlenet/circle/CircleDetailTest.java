/*
 * Robolectric tests cover the circle detail screen. open() starts it with the CIRCLE_ID extra and
 * returns once it has loaded; tests seed circles, members and activities through CircleApi and
 * check both the screen and the store.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailTest {

	static CircleDetailAct2 open(String circleId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circleId);
		CircleDetailAct2 detail = Robolectric.buildActivity(CircleDetailAct2_.class, intent).setup().get();
		// Waits for the loaded info and the visible button row together, so later taps hit buttons
		// that are shown.
		AppHarness.waitFor(() -> detail.circleDetailInfo != null && detail.buttonLayout.getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void detailShowsCircleAndFollowAddsFollower() throws Exception {
		String[] admin = AppHarness.register("详情会长");
		String id = CircleApi.circle(admin, "详情球会", 23.14, 113.28, 0);
		String court = AppHarness.server().store().circle(id).homeId;
		// Adds an activity at the circle's home court, name and time already URL-encoded in the
		// path, so the detail lists it.
		CircleApi.call("activity/create_activity?name=%E5%91%A8%E5%85%AD%E7%BB%83%E7%90%83&start_time=2026-12-20%2009:00:00"
				+ "&location_id=" + court + "&circle_id=" + id, admin);
		String[] fan = AppHarness.register("球迷");
		AppHarness.signIn(fan);
		CircleDetailAct2 detail = open(id);
		String screen = AppHarness.screenText(detail.getWindow().getDecorView());
		assertTrue(screen, screen.contains("详情会长") && screen.contains("周六练球"));
		// Keeps the first loaded info so the later wait can tell by identity when the screen has
		// reloaded it after following.
		Object shown = detail.circleDetailInfo;
		detail.findViewById(R.id.circle_detail_follow).performClick();
		AppHarness.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AppHarness.server().store().circle(id).followers.contains(fan[0]));
		AppHarness.waitFor(() -> detail.circleDetailInfo != shown);
		// After the reload the activity list holds one row, the activity created above.
		assertEquals(1, detail.activityListLayout.getChildCount());
	}

	@Test
	public void memberQuitsAfterConfirming() throws Exception {
		String[] admin = AppHarness.register("退会会长");
		String id = CircleApi.circle(admin, "退会球会", 23.14, 113.28, 0);
		String[] member = AppHarness.register("要走的");
		CircleApi.call("circle/join_circle?circle_id=" + id, member);
		AppHarness.signIn(member);
		CircleDetailAct2 detail = open(id);
		// Quitting asks first; the positive button of the latest dialog confirms.
		detail.findViewById(R.id.circle_detail_quit).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
		// A confirmed quit finishes the detail screen and removes the user from the stored
		// members.
		assertTrue(detail.isFinishing());
		assertFalse(AppHarness.server().store().circle(id).members.contains(member[0]));
	}

	@Test
	public void smartestNamesTheMonthsTopGuesser() throws Exception {
		String[][] users = new String[4][];
		// CircleRankTest.seed fills users with four accounts and returns ids, the first being the
		// circle; the screen must name 神算丁 as the month's top guesser.
		String id = CircleRankTest.seed("神算", users)[0];
		AppHarness.signIn(users[0]);
		CircleDetailAct2 detail = open(id);
		assertEquals("神算丁", detail.smartestPlayerNameText.getText().toString());
	}
}
