/*
 * Robolectric tests drive an activity's match screens against the stub server, mixing taps on real
 * screens with direct server calls through ok and ActiFixture. Tests first call started(), which
 * fills the shared fields organizer, a, b and acti; match() and list() read those fields, so they
 * must run after it. list() opens the match list for whatever acti holds, and item() polls until a
 * given match's button is shown, failing with the screen text. Results are checked on screen,
 * through toasts and views, and in the server's Store.
 */
package com.alvivia.battlenet.acti;

import static com.alvivia.battlenet.AppHarness.ok;
import static com.alvivia.battlenet.acti.ActiFixture.back;
import static com.alvivia.battlenet.acti.ActiFixture.click;
import static com.alvivia.battlenet.acti.ActiFixture.clickRight;
import static com.alvivia.battlenet.acti.ActiFixture.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.WebAct_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PKTest {

	/**
	 * Filled by started(); every server call here uses index 0 of each array as the user id and
	 * index 1 as the session token.
	 */
	String[] organizer, a, b;
	/**
	 * list() reads this activity id; refusedMatchSteps replaces it so list() opens a different
	 * activity.
	 */
	String acti;

	/** An activity under way with its organizer and two players signed in. */
	void started() throws Exception {
		organizer = ActiFixture.register("组织者", 3);
		// The nano clock appends a suffix from 0 to 999 to each player's nickname.
		a = ActiFixture.register("甲" + System.nanoTime() % 1000, 2);
		b = ActiFixture.register("乙" + System.nanoTime() % 1000, 2);
		acti = ActiFixture.activity(organizer, "比赛日");
		// Both players sign up before the organizer starts the activity, and all three sign in
		// only after the start.
		ActiFixture.act("activity/sign_up", a, acti);
		ActiFixture.act("activity/sign_up", b, acti);
		ActiFixture.act("activity/start_activity", organizer, acti);
		for (String[] u : Arrays.asList(organizer, a, b)) {
			ActiFixture.act("activity/sign_in", u, acti);
		}
	}

	/** A started singles match between a and b. */
	String match() throws Exception {
		// Creates a singles match between a and b, type 1 with one set, and reads the new id from
		// the match_id field of the reply.
		String id = ok("match/create_match", "user_id", organizer[0], "session_token", organizer[1], "activity_id", acti,
				"type", "1", "num_of_sets", "1", "player1", a[0], "player2", b[0]).getAsJsonObject().get("match_id").getAsString();
		ok("match/start_match", "user_id", organizer[0], "session_token", organizer[1], "match_id", id);
		return id;
	}

	PKListAct2_ list() {
		// The list reads the activity from the ACTI_ID extra; the wait ends once its actiDetail
		// has loaded.
		PKListAct2_ list = Robolectric.buildActivity(PKListAct2_.class, new Intent().putExtra("ACTI_ID", acti)).setup().get();
		AppHarness.waitFor(() -> list.actiDetail != null);
		return list;
	}

	/** The list item (ViewPager page or row) of the match. */
	static View item(PKListAct2_ list, String matchId, int button) {
		try {
			// Returns the button view that find() locates, not the row; on timeout the error
			// carries the whole screen text followed by the pkItems count.
			AppHarness.waitFor(() -> find(list, matchId, button) != null);
		} catch (AssertionError e) {
			throw new AssertionError(AppHarness.screenText(list.getWindow().getDecorView()) + list.pkItems.size());
		}
		return find(list, matchId, button);
	}

	static View find(PKListAct2_ list, String matchId, int button) {
		// Candidates are itemViews plus every child of the three row layouts, so a match is found
		// whichever layout shows it.
		java.util.List<View> all = new java.util.ArrayList<View>(list.itemViews);
		for (android.widget.LinearLayout l : Arrays.asList(list.layout1, list.layout34, list.layout5)) {
			for (int i = 0; i < l.getChildCount(); i++) {
				all.add(l.getChildAt(i));
			}
		}
		for (View v : all) {
			View b = v.findViewById(button);
			Object pk = b == null ? null : b.getTag(R.id.btn_info_tag);
			// A hit needs the tagged PKItemInfo's id to equal the match id, and both the button
			// and its direct parent to be visible; otherwise null, which a closed match's start
			// button relies on.
			if (pk != null && ((com.alvivia.battlenet.acti.vo.PKItemInfo) pk).getId().equals(matchId) && b.getVisibility() == View.VISIBLE
					&& ((View) b.getParent()).getVisibility() == View.VISIBLE) {
				return b;
			}
		}
		return null;
	}

	static void toastAfter(String text) {
		// Only the latest toast is compared, and exactly.
		AppHarness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The organizer pairs a player with a new virtual player, and starts the match from the list. */
	@Test
	public void createMatchWithVirtualPlayerAndStart() throws Exception {
		started();
		AppHarness.signIn(organizer);
		PKListAct2_ list = list();
		AppHarness.waitFor(() -> list.addButtonLayout.getVisibility() == View.VISIBLE);
		click(list, R.id.pk_list_add_1);
		CreatePKAct2_ create = next(list, CreatePKAct2_.class);
		GridView grid = create.findViewById(R.id.user_group_gv);
		// Tapping grid position 3 opens the virtual player screen, and once that player exists
		// index 3 holds its nickname.
		AppHarness.waitFor(() -> create.players.size() == 4);

		grid.performItemClick(null, 3, 3);
		CreateVirtualUserAct_ virtual = next(create, CreateVirtualUserAct_.class);
		((EditText) virtual.findViewById(R.id.create_virtaul_user_nickname)).setText("路人甲");
		clickRight(virtual);
		toastAfter("临时队员创建成功");
		back(create, virtual);
		assertEquals("路人甲", create.players.get(3).get("nickname"));

		// Finds a and the virtual player by their ids and nicknames rather than fixed positions,
		// then taps both.
		for (int i = 0; i < create.players.size(); i++) {
			if (a[0].equals(create.players.get(i).get("member_id")) || "路人甲".equals(create.players.get(i).get("nickname"))) {
				grid.performItemClick(null, i, i);
			}
		}
		clickRight(create);
		AppHarness.waitFor(create::isFinishing);
		back(list, create);

		// lastMatch() gives the newest match; its row in layout1 must name both players.
		View start = item(list, String.valueOf(lastMatch()), R.id.pk_list_item_to_start);
		String screen = AppHarness.screenText(list.layout1);
		assertTrue(screen, screen.contains("路人甲") && screen.contains(AppHarness.server().store().user(a[0]).nickname));
		start.performClick();
		toastAfter("活动开始了！");
		// After the start, the same match shows a score button, and the store holds status 2.
		item(list, String.valueOf(lastMatch()), R.id.pk_list_item_to_score);
		assertEquals(2, AppHarness.server().store().match(String.valueOf(lastMatch())).status);
	}

	/**
	 * Walks upward from 501 while the next id exists: with 502 and 503 stored but not 504 it
	 * returns 503; with 502 absent it returns 501.
	 */
	static int lastMatch() {
		int id = 501;
		while (AppHarness.server().store().match(String.valueOf(id + 1)) != null) {
			id++;
		}
		return id;
	}

	/** a enters 21:15, b appeals and gives 15:21 again, a confirms: b wins and the data counts it. */
	@Test
	public void scoreAppealAndConfirm() throws Exception {
		started();
		String m = match();
		AppHarness.signIn(a);
		PKListAct2_ list = list();
		item(list, m, R.id.pk_list_item_to_score).performClick();
		GetMatchGuessInfo_ score = next(list, GetMatchGuessInfo_.class);
		((EditText) score.findViewById(R.id.bet_view_play1_score)).setText("21");
		((EditText) score.findViewById(R.id.bet_view_play2_score)).setText("15");
		click(score, R.id.guess_match_commit);
		toastAfter("提交成功");
		back(list, score);
		// After a's entry the row offers confirm, and its time text reads 已进行 then minutes and
		// two-digit seconds.
		item(list, m, R.id.pk_list_item_confirm);
		TextView countdown = list.layout34.findViewById(R.id.pk_list_item_time_text);
		AppHarness.waitFor(() -> countdown.getText().toString().matches("已进行 [0-9]+:[0-9]{2}"));

		AppHarness.signIn(b);
		PKListAct2_ other = list();
		// b, on a fresh list, appeals; the row then offers a score-again button and the store
		// holds status 4.
		item(other, m, R.id.pk_list_item_appeal).performClick();
		toastAfter("比分提交成功，等待确认");
		View again = item(other, m, R.id.pk_list_item_score_again_btn);
		assertEquals(4, AppHarness.server().store().match(m).status);
		again.performClick();
		GetMatchGuessInfo_ rescore = next(other, GetMatchGuessInfo_.class);
		((EditText) rescore.findViewById(R.id.bet_view_play1_score)).setText("15");
		((EditText) rescore.findViewById(R.id.bet_view_play2_score)).setText("21");
		click(rescore, R.id.guess_match_commit);
		toastAfter("提交成功");

		AppHarness.signIn(a);
		PKListAct2_ third = list();
		// a confirms b's reversed score, closing the match: layout5 shows 比赛结束, the stored set
		// scores hold only 15:21, and b's aggregate counts one win.
		item(third, m, R.id.pk_list_item_confirm).performClick();
		toastAfter("比分提交成功，等待确认");
		AppHarness.waitFor(() -> AppHarness.screenText(third.layout5).contains("比赛结束"));
		assertNull("a closed match row shows no 开始", find(third, m, R.id.pk_list_item_to_start));
		Store.Match stored = AppHarness.server().store().match(m);
		assertEquals(Store.MATCH_CLOSED, stored.status);
		assertEquals(Arrays.asList("15:21"), stored.setScores);
		assertTrue(ok("aggregate/get_user_aggregate_data", "user_id", b[0], "session_token", b[1])
				.getAsJsonObject().get("total_win_count").getAsString().equals("1"));
	}

	/** A watcher guesses the score; after the confirmed result the match detail shows the points won. */
	@Test
	public void guessAndMatchDetail() throws Exception {
		started();
		String m = match();
		// A user outside the match guesses 21 to 15 from the row.
		String[] watcher = ActiFixture.register("观众", 1);
		AppHarness.signIn(watcher);
		PKListAct2_ list = list();
		item(list, m, R.id.pk_list_item_to_guess).performClick();
		GetMatchGuessInfo_ guess = next(list, GetMatchGuessInfo_.class);
		((EditText) guess.findViewById(R.id.bet_view_play1_score)).setText("21");
		((EditText) guess.findViewById(R.id.bet_view_play2_score)).setText("15");
		click(guess, R.id.guess_match_commit);
		toastAfter("提交成功");

		// a sets and b confirms the result by direct calls, without the list.
		ok("match/set_score", "user_id", a[0], "session_token", a[1], "match_id", m, "set_number", "1", "score", "21:15");
		ok("match/confirm_score", "user_id", b[0], "session_token", b[1], "match_id", m);

		// The detail reads PK_ID; eyeList holds the one guess, its score_gained checked as the
		// string 3.
		MatchDetail_ detail = Robolectric.buildActivity(MatchDetail_.class, new Intent().putExtra("PK_ID", m)).setup().get();
		AppHarness.waitFor(() -> detail.eyeList.size() == 1);
		assertEquals("21:15", ((TextView) detail.findViewById(R.id.score_result_single)).getText().toString());
		assertEquals("3", detail.eyeList.get(0).get("score_gained"));

		// The right nav button starts WebAct_; the page at its WEB_ACT_URL must show a's nickname
		// followed by 胜.
		clickRight(detail);
		AppHarness.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		Intent web = shadowOf(detail).getNextStartedActivity();
		assertEquals(WebAct_.class.getName(), web.getComponent().getClassName());
		try (InputStream in = new URL(web.getStringExtra("WEB_ACT_URL")).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains(AppHarness.server().store().user(a[0]).nickname + " 胜"));
		}
	}

	/** Unfilled slots, a nameless virtual player, and a match started before its activity. */
	@Test
	public void refusedMatchSteps() throws Exception {
		started();
		AppHarness.signIn(organizer);
		CreatePKAct2_ create = Robolectric.buildActivity(CreatePKAct2_.class,
				new Intent().putExtra("ACTI_ID", acti).putExtra("PK_TYPE", 2)).setup().get();
		AppHarness.waitFor(() -> create.players.size() == 4);
		// Submitting with no player picked is refused, checked at once without waiting.
		clickRight(create);
		assertEquals("比赛队员选择错误", ShadowToast.getTextOfLatestToast());
		((GridView) create.findViewById(R.id.user_group_gv)).performItemClick(null, 3, 3);
		CreateVirtualUserAct_ virtual = next(create, CreateVirtualUserAct_.class);
		clickRight(virtual);
		assertEquals("请输入上场球手名称", ShadowToast.getTextOfLatestToast());

		// A second, never-started activity gets a match made without num_of_sets; acti points at
		// it so list() opens it and starting is refused.
		String early = ActiFixture.activity(organizer, "还没开始");
		String m = ok("match/create_match", "user_id", organizer[0], "session_token", organizer[1], "activity_id", early,
				"type", "1", "player1", organizer[0], "player2", a[0]).getAsJsonObject().get("match_id").getAsString();
		acti = early;
		PKListAct2_ list = list();
		item(list, m, R.id.pk_list_item_to_start).performClick();
		toastAfter("活动还没开始");
	}

	/** The comparison screen lays out its ten score rows (the code reads no data for them). */
	@Test
	public void strengthComparisonShowsItsRows() {
		// Built with no extras, the comparison screen still holds ten rows.
		StrengthComparisonAct_ compare = Robolectric.buildActivity(StrengthComparisonAct_.class).setup().get();
		assertEquals(10, compare.scoreList.getChildCount());
	}
}
