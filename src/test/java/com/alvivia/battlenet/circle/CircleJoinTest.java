/*
 * Robolectric tests cover joining circles. openJoin opens the detail, taps enter, and builds the
 * join screen from the captured for-result intent, handing back the detail and the request through
 * one-element arrays the caller supplies. A circle made with rule 0 takes the user at once, one
 * made with rule 1 takes an application the admin then permits, and the join detail screen, fed
 * circle info found by invite code, sends a typed application.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleJoinTest {

	/** Opens the circle's detail as the user and taps join; returns the join screen and its request. */
	static CircleJoinCircleAct openJoin(String circleId, CircleDetailAct2[] detail, ShadowActivity.IntentForResult[] ask) {
		// detail and ask act as out parameters; the caller uses them to pass the join result back
		// to the detail.
		detail[0] = CircleDetailTest.open(circleId);
		detail[0].findViewById(R.id.circle_detail_enter).performClick();
		ask[0] = shadowOf(detail[0]).getNextStartedActivityForResult();
		return Robolectric.buildActivity(CircleJoinCircleAct_.class, ask[0].intent).setup().get();
	}

	@Test
	public void openCircleJoinsAtOnce() throws Exception {
		String id = CircleApi.circle(AppHarness.register("开放会长"), "开放球会", 23.14, 113.28, 0);
		String[] user = AppHarness.register("直接加入");
		AppHarness.signIn(user);
		CircleDetailAct2[] detail = new CircleDetailAct2[1];
		ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
		CircleJoinCircleAct join = openJoin(id, detail, ask);
		// With rule 0 the join screen submits with no message and finishes with 申请成功, making the
		// user a member at once.
		join.navBar.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(join::isFinishing);
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
		assertTrue(AppHarness.server().store().circle(id).members.contains(user[0]));
		// Handing the join result back to the detail makes it show the quit button.
		shadowOf(detail[0]).receiveResult(ask[0].intent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
		AppHarness.waitFor(() -> detail[0].findViewById(R.id.circle_detail_quit).getVisibility() == View.VISIBLE);
	}

	@Test
	public void closedCircleTakesAnApplicationTheAdminPermits() throws Exception {
		String[] admin = AppHarness.register("审批会长");
		String id = CircleApi.circle(admin, "审批球会", 23.14, 113.28, 1);
		String[] user = AppHarness.register("申请人");
		AppHarness.signIn(user);
		CircleJoinCircleAct join = openJoin(id, new CircleDetailAct2[1], new ShadowActivity.IntentForResult[1]);
		// With rule 1 an empty message is refused; once typed, the screen finishes with RESULT_OK,
		// but the user is not yet a member.
		join.navBar.findViewById(R.id.new_nav_right).performClick();
		assertEquals("请输入请求信息", ShadowToast.getTextOfLatestToast());
		join.msgEdit.setText("我是老球友");
		join.navBar.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(join::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
		Store.Circle circle = AppHarness.server().store().circle(id);
		assertTrue(!circle.members.contains(user[0]));
		// The request id comes from the admin's first message; permitting it adds the user,
		// checked on the Circle fetched before the permit, so the store must update that object in
		// place.
		String requestId = (String) AppHarness.server().store().messagesFor(admin[0]).get(0).get("request_id");
		CircleApi.call("circle/permit_to_join_circle?request_id=" + requestId, admin);
		assertTrue(circle.members.contains(user[0]));
	}

	@Test
	public void joinDetailScreenSendsTheTypedApplication() throws Exception {
		String[] admin = AppHarness.register("详情审批会长");
		String id = CircleApi.circle(admin, "详情审批球会", 23.14, 113.28, 1);
		String[] user = AppHarness.register("写申请的");
		AppHarness.signIn(user);
		// Fetches the circle by invite code and parses it with Gson into the CIRCLE_INFO extra the
		// join detail screen reads.
		CircleInfo info = new Gson().fromJson(CircleApi.call("circle/get_detailed_circle_info_by_invite_code?invite_code="
				+ AppHarness.server().store().circle(id).inviteCode, user), CircleInfo.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinDetailAct_.class).putExtra("CIRCLE_INFO", info);
		JoinDetailAct join = Robolectric.buildActivity(JoinDetailAct_.class, intent).setup().get();
		assertTrue(AppHarness.screenText(join.getWindow().getDecorView()).contains("详情审批球会"));
		join.joinMsg.setText("请批准");
		join.joinButton.performClick();
		AppHarness.waitFor(() -> join.hasJoinText.getVisibility() == View.VISIBLE);
		assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
		// The admin's message is split at the full-width colon, and its second part must equal the
		// typed text; a message without that colon would throw instead of failing the assertion.
		assertEquals("请批准", AppHarness.server().store().messagesFor(admin[0]).get(0).get("text").toString().split("：")[1]);
	}
}
