/*
 * Tests ActiDetailAct2_ as seen by a visitor, an organizer and signed-up players, with every state
 * change checked against the stub server's store. open builds the screen for an activity id and
 * waits until both its loaded data and its button bar are there. toastAfter waits for a given
 * toast, confirm presses the positive button of the latest AlertDialog, and stored reads the
 * activity from the store. Activities and users come from ActiFixture, and some state, such as
 * starting or signing up, is set directly on the server before the screen is opened.
 */
package com.alvivia.battlenet.acti;

import static com.alvivia.battlenet.acti.ActiFixture.back;
import static com.alvivia.battlenet.acti.ActiFixture.click;
import static com.alvivia.battlenet.acti.ActiFixture.clickRight;
import static com.alvivia.battlenet.acti.ActiFixture.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ActiDetailTest {

	static ActiDetailAct2_ open(String actiId) {
		Intent intent = new Intent().putExtra("ACTI_ID", actiId);
		ActiDetailAct2_ detail = Robolectric.buildActivity(ActiDetailAct2_.class, intent).setup().get();
		// All three are awaited because the buttons tested next depend on data loaded from the
		// server. Checking earlier could see them still hidden.
		AppHarness.waitFor(() -> detail.actiDetail != null && detail.memberList != null
				&& detail.findViewById(R.id.acti_detail_btn_ll).getVisibility() == View.VISIBLE);
		return detail;
	}

	static boolean shown(ActiDetailAct2_ detail, int id) {
		return detail.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void toastAfter(String text) {
		AppHarness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Used after start, stop and delete, each of which asks for confirmation in a dialog first.
	 */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static Store.Activity stored(String id) {
		// Answers null once the activity is gone, which the delete step relies on.
		return AppHarness.server().store().activity(id);
	}

	/** A visitor watches, then signs up; the lists follow; leaving closes the screen. */
	@Test
	public void watchSignUpAndLeave() throws Exception {
		String acti = ActiFixture.activity(ActiFixture.register("组织者", 3), "周末球局");
		String[] me = ActiFixture.register("球友", 2);
		AppHarness.signIn(me);
		ActiDetailAct2_ detail = open(acti);
		assertTrue(shown(detail, R.id.acti_detail_sign_up) && shown(detail, R.id.acti_detail_spectator));

		click(detail, R.id.acti_detail_spectator);
		toastAfter("围观成功");
		// After watching succeeds, the spectator list holds one entry and the watch button is
		// hidden.
		AppHarness.waitFor(() -> detail.spectatorList.size() == 1 && !shown(detail, R.id.acti_detail_spectator));
		assertEquals(View.VISIBLE, detail.spectatorGroup.getVisibility());
		assertTrue(stored(acti).participants.get(me[0]).spectator);

		click(detail, R.id.acti_detail_sign_up);
		toastAfter("报名成功");
		// After signing up, the member list must have two entries, and the header text below shows
		// the same count.
		AppHarness.waitFor(() -> detail.memberList.size() == 2 && shown(detail, R.id.acti_detail_wait));
		assertTrue(AppHarness.screenText(detail.getWindow().getDecorView()).contains("报名者（2）"));
		assertTrue(stored(acti).participants.get(me[0]).signedUp);

		// A separate activity is used, so closing this screen leaves the first one untouched.
		ActiDetailAct2_ other = open(ActiFixture.activity(ActiFixture.register("组织者", 3), "另一局"));
		click(other, R.id.acti_detail_whatfuck);
		assertTrue(other.isFinishing());
	}

	/** The organizer edits the activity, starts it, changes its cost, stops it; another is deleted. */
	@Test
	public void organizerEditsStartsStopsAndDeletes() throws Exception {
		String[] organizer = ActiFixture.register("组织者", 3);
		AppHarness.signIn(organizer);
		String acti = ActiFixture.activity(organizer, "周末球局");
		ActiDetailAct2_ detail = open(acti);
		assertTrue(shown(detail, R.id.acti_detail_start) && shown(detail, R.id.acti_detail_invite));

		detail.actiCard.performClick();
		ActiCreateAct_ edit = next(detail, ActiCreateAct_.class);
		click(edit, R.id.acti_create_rule_rl);
		ActiCreateRuleAct_ rule = next(edit, ActiCreateRuleAct_.class);
		click(rule, R.id.acti_create_rule_money_rl);
		ActiCreateRuleMoneyAct_ money = next(rule, ActiCreateRuleMoneyAct_.class);
		((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText("40");
		clickRight(money);
		back(rule, money);
		clickRight(rule);
		back(edit, rule);
		clickRight(edit);
		toastAfter("活动修改好啦！");
		// The 40 typed on the edit path replaced the court cost on the server.
		assertEquals(40f, stored(acti).totalCost, 0.01);
		back(detail, edit);

		click(detail, R.id.acti_detail_start);
		confirm();
		toastAfter("本次球赛已经开始了");
		AppHarness.waitFor(() -> shown(detail, R.id.acti_detail_stop));
		assertEquals(Store.ACTI_STARTED, stored(acti).status);

		detail.actiCard.performClick();
		ActiCreateRuleMoneyAct_ cost = next(detail, ActiCreateRuleMoneyAct_.class);
		((EditText) cost.findViewById(R.id.acti_create_rule_money_cost_drink)).setText("5");
		clickRight(cost);
		toastAfter("费用修改成功");
		// 45 is the earlier court cost of 40 plus the drink cost of 5.
		assertEquals(45f, stored(acti).totalCost, 0.01);

		click(detail, R.id.acti_detail_stop);
		confirm();
		toastAfter("本次球赛已完满结束");
		// Stopping the activity closes the detail screen.
		assertTrue(detail.isFinishing());
		assertEquals(Store.ACTI_ENDED, stored(acti).status);

		String doomed = ActiFixture.activity(organizer, "取消的球局");
		ActiDetailAct2_ second = open(doomed);
		second.actiCard.performClick();
		ActiCreateAct_ edit2 = next(second, ActiCreateAct_.class);
		click(edit2, R.id.acti_create_delete);
		confirm();
		toastAfter("删除成功");
		back(second, edit2);
		assertTrue(second.isFinishing());
		// A deleted activity is gone from the store, so stored answers null.
		assertNull(stored(doomed));
	}

	/** Saving an edit after the activity has started is refused with the server's reason. */
	@Test
	public void editOfStartedActivityIsRefused() throws Exception {
		String[] organizer = ActiFixture.register("组织者", 3);
		AppHarness.signIn(organizer);
		String acti = ActiFixture.activity(organizer, "周末球局");
		ActiDetailAct2_ detail = open(acti);
		detail.actiCard.performClick();
		ActiCreateAct_ edit = next(detail, ActiCreateAct_.class);
		// The start is done on the server after the edit screen opened, so that screen still holds
		// the unstarted activity when it saves.
		ActiFixture.act("activity/start_activity", organizer, acti);
		clickRight(edit);
		toastAfter("活动已开始，不能修改");
		// On refusal the edit screen stays open.
		assertFalse(edit.isFinishing());
	}

	/** A player near the court signs in; the organizer signs in the others he ticks. */
	@Test
	public void signInMyselfAndOthers() throws Exception {
		String[] organizer = ActiFixture.register("组织者", 3);
		String acti = ActiFixture.activity(organizer, "周末球局");
		String[] player = ActiFixture.register("球友甲", 2), other = ActiFixture.register("球友乙", 2);
		ActiFixture.act("activity/sign_up", player, acti);
		ActiFixture.act("activity/sign_up", other, acti);
		ActiFixture.act("activity/start_activity", organizer, acti);

		AppHarness.signIn(player);
		// These coordinates match the ones ActiFixture.court gives every court, placing the player
		// at the court.
		BNApplication.dataManager.locationX().put("22.5");
		BNApplication.dataManager.locationY().put("113.9");
		ActiDetailAct2_ detail = open(acti);
		click(detail, R.id.acti_detail_sign_in);
		toastAfter("签到成功");
		assertTrue(stored(acti).participants.get(player[0]).signedIn);

		AppHarness.signIn(organizer);
		ActiDetailAct2_ admin = open(acti);
		click(admin, R.id.acti_detail_check);
		ActiSignCheckAct_ check = next(admin, ActiSignCheckAct_.class);
		clickRight(check);
		// Confirming with nobody ticked is refused before any request.
		assertEquals("请点选已到场的队员", ShadowToast.getTextOfLatestToast());
		ListView list = check.findViewById(R.id.acti_sign_up_listview);
		// The row of the second player is found by member_id, and clicking it ticks that player.
		for (int i = 0; i < check.members.size(); i++) {
			if (other[0].equals(check.members.get(i).get("member_id"))) {
				list.performItemClick(null, i, i);
			}
		}
		clickRight(check);
		toastAfter("点名签到成功");
		assertTrue(stored(acti).participants.get(other[0]).signedIn);
		back(admin, check);
	}
}
