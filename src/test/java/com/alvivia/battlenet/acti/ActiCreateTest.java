/*
 * Tests creating an activity through ActiCreateAct_ and its child screens, driven only by
 * ActiFixture helpers. Each step follows the same pattern: click a row, build the screen it
 * started with next, confirm with clickRight, then hand the child's result back with back. Picking
 * a court is simulated by feeding a CourtInfo straight back to the create screen. The second test
 * walks through the validation messages one form at a time. It ends by checking that a guest
 * account's save is refused with the server's message.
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

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.vo.CourtInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ActiCreateTest {

	/** Type, time, court and cost picked on their screens; the server keeps the activity. */
	@Test
	public void createActivityThroughItsSteps() throws Exception {
		// A level-3 user is used, as in the detail tests' organizers.
		AppHarness.signIn(ActiFixture.register("发起人", 3));
		String courtId = ActiFixture.court();
		ActiCreateAct_ create = Robolectric.buildActivity(ActiCreateAct_.class).setup().get();

		// back must run after clickRight, since the child's result code and data are set only when
		// it confirms.
		click(create, R.id.acti_create_type_rl);
		ActiCreateTypeAct_ type = next(create, ActiCreateTypeAct_.class);
		click(type, R.id.acti_create_type_1);
		clickRight(type);
		back(create, type);

		click(create, R.id.acti_create_time_rl);
		ActiCreateTimeAct_ time = next(create, ActiCreateTimeAct_.class);
		clickRight(time);
		back(create, time);

		click(create, R.id.acti_create_location_rl);
		// The court list (circle screens) answers with the court the user taps.
		CourtInfo court = new CourtInfo();
		court.setId(courtId);
		court.setName("光明球馆");
		// The recorded request intent is reused, and 1001 goes in as the result code together with
		// the court. The location text below shows that the screen accepts it.
		shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), 1001,
				new Intent().putExtra("COURT_SELECTED", court));
		assertEquals("光明球馆", ((TextView) create.findViewById(R.id.acti_create_location)).getText().toString());

		click(create, R.id.acti_create_rule_rl);
		ActiCreateRuleAct_ rule = next(create, ActiCreateRuleAct_.class);
		click(rule, R.id.acti_create_rule_money_rl);
		ActiCreateRuleMoneyAct_ money = next(rule, ActiCreateRuleMoneyAct_.class);
		((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText("30");
		clickRight(money);
		back(rule, money);
		// The rule screen is confirmed only after the money result has reached it, so the cost
		// travels on to the create screen.
		clickRight(rule);
		back(create, rule);

		clickRight(create);
		// Saving goes to the server, so the test polls for the success toast instead of checking
		// right away.
		AppHarness.waitFor(() -> "活动安排好了，老大".equals(ShadowToast.getTextOfLatestToast()));
		Intent invite = shadowOf(create).getNextStartedActivity();
		assertEquals(ActiInviteAct_.class.getName(), invite.getComponent().getClassName());
		// The invite screen receives the created ActiDetailInfo under ACTI_DETAIL, and its id is
		// the key into the stub store.
		String id = ((com.alvivia.battlenet.acti.vo.ActiDetailInfo) invite.getSerializableExtra("ACTI_DETAIL")).getActivity_id();
		Store.Activity stored = AppHarness.server().store().activity(id);
		// No name was typed, so this stored name is the one the screens filled in.
		assertEquals("一起打球", stored.name);
		assertEquals(30f, stored.totalCost, 0.01);
		// The time screen was confirmed without changes, yet a start time still reached the
		// server.
		assertTrue(stored.startTime > 0);
	}

	/** Missing time, a cost that is only a point, a training without its circle, an empty name, and a guest the server refuses. */
	@Test
	public void incompleteFormsAreRefused() throws Exception {
		AppHarness.signIn(ActiFixture.register("发起人", 3));
		ActiCreateRuleMoneyAct_ money = Robolectric.buildActivity(ActiCreateRuleMoneyAct_.class,
				new Intent().putExtra("ACTI_DETAIL", new ActiDetailInfo())).setup().get();
		((EditText) money.findViewById(R.id.acti_create_rule_money_cost_court)).setText(".");
		clickRight(money);
		assertEquals("输入的金额有误哦", ShadowToast.getTextOfLatestToast());
		assertFalse(money.isFinishing());

		ActiCreateAct_ create = Robolectric.buildActivity(ActiCreateAct_.class).setup().get();
		// With nothing picked, saving is refused on the start time and no screen is started.
		clickRight(create);
		assertEquals("选择的起始时间不大对喔", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(create).getNextStartedActivity());

		click(create, R.id.acti_create_type_rl);
		ActiCreateTypeAct_ type = next(create, ActiCreateTypeAct_.class);
		// Type 2 needs a circle, so confirming the type screen without one is refused.
		click(type, R.id.acti_create_type_2);
		clickRight(type);
		assertEquals("请选择球会", ShadowToast.getTextOfLatestToast());
		assertFalse(type.isFinishing());

		click(type, R.id.acti_create_type_name_rl);
		ActiCreateTypeNameAct_ name = next(type, ActiCreateTypeNameAct_.class);
		((EditText) name.findViewById(R.id.acti_create_type_name_text)).setText("");
		clickRight(name);
		assertEquals("活动名称不能为空哦", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());

		ActiCreate2Act_ create2 = Robolectric.buildActivity(ActiCreate2Act_.class).setup().get();
		// The view with this id is searched for its first EditText, which may be the view itself.
		firstEdit(create2.findViewById(R.id.acti_create_name)).setText("");
		clickRight(create2);
		assertEquals("给活动起个名字吧，让球友方便找到", ShadowToast.getTextOfLatestToast());

		// A guest account may not organize: the server's message is shown.
		AppHarness.signIn(AppHarness.register("游客", "phone_number", ""));
		click(create, R.id.acti_create_time_rl);
		ActiCreateTimeAct_ time = next(create, ActiCreateTimeAct_.class);
		clickRight(time);
		back(create, time);
		// The location comes from the last-court preference here instead of the court list.
		BNApplication.prefs.lastCourtId().put(ActiFixture.court());
		clickRight(create);
		AppHarness.waitFor(() -> "只有正式用户才有此权限".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Depth-first search: it answers v when v is an EditText, otherwise the first match among its
	 * children in order, and null when there is none. For a view that is not a group the loop does
	 * not run.
	 */
	static EditText firstEdit(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
			if (e != null) {
				return e;
			}
		}
		return null;
	}
}
