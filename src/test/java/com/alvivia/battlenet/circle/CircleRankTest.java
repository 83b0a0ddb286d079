/*
 * Drives the circle rank screen under Robolectric against the stub server. seed builds one circle
 * of four players and an activity, then uses the Store to record a finished singles match, a
 * finished doubles match and one score guess. open launches the rank screen with either a circle
 * id or an activity id extra, and waits until all four tab adapters hold rows. Each test passes
 * its own tag, so its players and circle get distinct names on the shared server.
 */
package com.alvivia.battlenet.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.WebAct_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleRankTest {

	/** A circle with an activity where 甲 beats 乙 in singles, 甲+丙 beat 乙+丁 in doubles, and 丁 guessed a score right. */
	static String[] seed(String tag, String[][] users) throws Exception {
		// Each player's name is the tag plus one of these four, so the tag "月" yields players 月甲
		// to 月丁.
		String[] names = {"甲", "乙", "丙", "丁"};
		// users[0] is filled inside the call, so the caller's array holds the creator's
		// credentials; below, index 0 of each user array serves as the player id.
		String id = CircleApi.circle(users[0] = AppHarness.register(tag + names[0]), tag + "排名球会", 23.14, 113.28, 0);
		for (int i = 1; i < 4; i++) {
			users[i] = AppHarness.register(tag + names[i]);
			CircleApi.call("circle/join_circle?circle_id=" + id, users[i]);
		}
		// The activity is created by users[0] at the circle's home court, read from the Store, and
		// its new id is taken from the JSON reply.
		String acti = CircleApi.call("activity/create_activity?name=rank&start_time=2026-12-20%2009:00:00&location_id="
				+ AppHarness.server().store().circle(id).homeId + "&circle_id=" + id, users[0])
				.getAsJsonObject().get("new_activity_id").getAsString();
		Store st = AppHarness.server().store();
		// Singles match: 甲 against 乙, created by 甲.
		String single = st.createMatch(acti, 1, users[0][0], Arrays.asList(users[0][0]), Arrays.asList(users[1][0]), 1);
		// 丁 guesses 21:15 before the match is finished, and the match then ends with that same
		// score, so the guess is the right one.
		CircleApi.call("guess/guess?match_id=" + single + "&guess_score=21:15", users[3]);
		st.finishMatch(single, Arrays.asList("21:15"));
		// Doubles match: 甲 and 丙 against 乙 and 丁, finished 21:18.
		String pair = st.createMatch(acti, 2, users[0][0], Arrays.asList(users[0][0], users[2][0]),
				Arrays.asList(users[1][0], users[3][0]), 1);
		st.finishMatch(pair, Arrays.asList("21:18"));
		// The circle id comes first and the activity id second; the tests pick ids[0] or ids[1] to
		// match the extra they open with.
		return new String[] {id, acti};
	}

	static CircleRankAct open(String key, String value) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleRankAct_.class).putExtra(key, value);
		CircleRankAct rank = Robolectric.buildActivity(CircleRankAct_.class, intent).setup().get();
		// All four adapters must have rows before the tests read any of them, since every tab
		// fills from its own request.
		AppHarness.waitFor(() -> rank.adapterA.getCount() > 0 && rank.adapterB.getCount() > 0
				&& rank.adapterC.getCount() > 0 && rank.adapterD.getCount() > 0);
		return rank;
	}

	@Test
	public void circleMonthRanksComputedFromMatchesAndGuesses() throws Exception {
		String[][] u = new String[4][];
		String[] ids = seed("月", u);
		// Signs in as 乙, who created nothing, so the ranks are read by an ordinary member.
		AppHarness.signIn(u[1]);
		CircleRankAct rank = open("CIRCLE_ID", ids[0]);
		HashMap<String, String> top = rank.adapterA.getRankItem(0);
		assertEquals("月甲", top.get("player_name"));
		// The count is 2 because 甲 won both the singles and the doubles match.
		assertEquals("2", top.get("win_count"));
		assertEquals("月甲", rank.adapterB.getRankItem(0).get("player1_name") + "");
		assertEquals("月丙", rank.adapterB.getRankItem(0).get("player2_name"));
		// Two rows, one for each player of the single singles match.
		assertEquals(2, rank.adapterC.getCount());
		assertEquals("月丁", rank.adapterD.getRankItem(0).get("player_name"));
		assertEquals("3", rank.adapterD.getRankItem(0).get("score"));
	}

	@Test
	public void activityRankSharedAsAPage() throws Exception {
		String[][] u = new String[4][];
		String[] ids = seed("活", u);
		AppHarness.signIn(u[1]);
		CircleRankAct rank = open("ACTI_ID", ids[1]);
		assertEquals("活甲", rank.adapterC.getRankItem(0).get("player_name"));
		// Moves to the third tab before sharing, so the shared page carries that tab's title
		// "单打排名" and 乙 as second place.
		rank.pager.setCurrentItem(2);
		rank.navBar.findViewById(R.id.new_nav_right).performClick();
		Intent web = CircleApi.started(rank, WebAct_.class);
		String page = CircleApi.page(web.getStringExtra("WEB_ACT_URL"));
		assertTrue(page, page.contains("单打排名") && page.contains("活乙") && page.contains("第2名"));
		// A newly opened rank screen shows, and shares, the first tab.
		CircleRankAct again = open("ACTI_ID", ids[1]);
		again.navBar.findViewById(R.id.new_nav_right).performClick();
		String first = CircleApi.page(CircleApi.started(again, WebAct_.class).getStringExtra("WEB_ACT_URL"));
		assertTrue(first, first.contains("综合排名"));
	}
}
