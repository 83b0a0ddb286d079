/*
 * Checks the user statistics screens against matches seeded directly into the stub store: my
 * totals, totals with a picked doubles partner, and my match history. Each test seeds the same
 * three finished matches under its own account prefix. It then reads the numbers the screens show
 * and the share page that their navigation bar's right button opens in the web screen.
 */
package com.alvivia.battlenet.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.WebAct_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * Signs "me" in and seeds closed matches: with partner P a doubles win and a doubles loss
	 * against C and D, then a singles win against C. Answers {me, partner}.
	 */
	private String[] seed(String prefix) throws Exception {
		// Accounts take their form from the prefix plus a digit, so tests with different prefixes
		// do not collide.
		String me = AppHarness.signIn(AppHarness.register("我", Accounts.form(prefix + "1")))[0];
		String p = AppHarness.register("搭档", Accounts.form(prefix + "2"))[0],
				c = AppHarness.register("对手甲", Accounts.form(prefix + "3"))[0],
				d = AppHarness.register("对手乙", Accounts.form(prefix + "4"))[0];
		Store st = AppHarness.server().store();
		// Matches are created as doubles win, doubles loss, then singles win; the 2 and 1
		// arguments match the team sizes given.
		st.finishMatch(st.createMatch(null, 2, me, Arrays.asList(me, p), Arrays.asList(c, d), 3), Arrays.asList("21:15", "21:18"));
		st.finishMatch(st.createMatch(null, 2, me, Arrays.asList(me, p), Arrays.asList(c, d), 3), Arrays.asList("10:21", "15:21"));
		st.finishMatch(st.createMatch(null, 1, me, Arrays.asList(me), Arrays.asList(c), 3), Arrays.asList("21:5", "21:9"));
		return new String[] {me, p};
	}

	private static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** Clicks the navigation bar's right button and reads the show-off page the web screen opens. */
	private static String shareAndReadPage(Activity act, int navId) throws Exception {
		// The right button is looked up inside the given nav bar, since each screen has its own.
		act.findViewById(navId).findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(WebAct_.class.getName(), web.getComponent().getClassName());
		// Fetches the page the web screen would load and decodes it as UTF-8.
		return new String(AppHarness.fetch(web.getStringExtra("WEB_ACT_URL")), "UTF-8");
	}

	@Test
	public void myDataShowsTotalsFromTheMatchesAndSharesThem() throws Exception {
		seed("1390000004");
		MyDataAct_ act = Robolectric.buildActivity(MyDataAct_.class).setup().get();
		// Three matches with two won: 2/3 is shown as 66%, so the fraction is cut rather than
		// rounded to 67. The best streak is 1, because the loss sits between the two wins.
		AppHarness.waitFor(() -> text(act, R.id.user_mydata_total_battle_count).equals("3"));
		assertEquals("2", text(act, R.id.user_mydata_total_win_count));
		assertEquals("1", text(act, R.id.user_mydata_best_winning_streak));
		assertEquals("66%", text(act, R.id.user_mydata_recent_win_ratio));
		assertEquals("我", text(act, R.id.user_mydata_name));
		assertTrue(shareAndReadPage(act, R.id.user_mydata_nav).contains("总场次：<b>3</b>"));
	}

	@Test
	public void dataWithAPickedPartnerShowsTheirDoublesAndSharesThem() throws Exception {
		String partner = seed("1390000005")[1];
		MyDataWithParterAct_ act = Robolectric.buildActivity(MyDataWithParterAct_.class).setup().get();
		act.findViewById(R.id.my_data_with_parter_parter_img).performClick();
		// The picker's request intent is kept, so its result can be routed back with
		// receiveResult.
		Intent pickIntent = shadowOf(act).getNextStartedActivity();
		PickPartnerAct_ pick = Robolectric.buildActivity(PickPartnerAct_.class, pickIntent).setup().get();
		// Only P has played doubles beside me, so the picker lists one partner; C and D were
		// opponents.
		AppHarness.waitFor(() -> pick.gridView.getAdapter().getCount() == 1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		View row = pick.gridView.getAdapter().getView(0, null, pick.gridView);
		assertEquals("搭档", ((TextView) row.findViewById(R.id.user_group_item_name)).getText().toString());
		pick.gridView.performItemClick(row, 0, 0);
		// The two screens were built separately, so the picker's result is passed back by hand
		// with the original request intent.
		shadowOf(act).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		assertEquals("搭档", text(act, R.id.my_data_with_parter_parter_name));
		// With P there is one doubles win out of two, shown as 1/2 and 50%, and the adapter holds
		// those two matches.
		AppHarness.waitFor(() -> text(act, R.id.my_data_with_parter_parter_count).equals("1/2"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("50%", text(act, R.id.my_data_with_parter_parter_ratio));
		assertEquals(2, act.adapter.getCount());
		assertEquals(partner, act.partner.getPartner_id());
		assertTrue(shareAndReadPage(act, R.id.my_data_with_parter_nav).contains("双打场次：<b>2</b>"));
	}

	@Test
	public void myMatchesListsThePlayedMatchesNewestFirst() throws Exception {
		seed("1390000006");
		MyPkListAct_ act = Robolectric.buildActivity(MyPkListAct_.class).setup().get();
		// Newest first: row 0 is the singles 21:5 against player c, and row 2 is the first doubles
		// with the partner in the play1a slot.
		AppHarness.waitFor(() -> act.adapter.getCount() == 3);
		View first = act.adapter.getView(0, null, act.listView);
		assertEquals("21:5", ((TextView) first.findViewById(R.id.my_pk_list_item_score)).getText().toString());
		assertEquals("对手甲", ((TextView) first.findViewById(R.id.my_pk_list_item_play2_name)).getText().toString());
		View doubles = act.adapter.getView(2, null, act.listView);
		assertEquals("搭档", ((TextView) doubles.findViewById(R.id.my_pk_list_item_play1a_name)).getText().toString());
	}
}
