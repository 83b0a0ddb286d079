/*
 * Covers finding activities: the invite screen that shows an activity's code and shares a link,
 * and the search screen that lists nearby activities, filters them by status and looks one up by
 * invite code. Activities are seeded through ActiFixture on the stub server, and the screens are
 * compared with what its Store holds. The shared link is checked by fetching the page it points to
 * over HTTP.
 */
package com.alvivia.battlenet.acti;

import static com.alvivia.battlenet.acti.ActiFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ActiFindTest {

	/** The invite page shows the activity's code; its share link serves the activity's page. */
	@Test
	public void inviteShowsCodeAndSharePage() throws Exception {
		// The organizer must be signed in before the invite screen is built, since it loads the
		// code with the current session.
		String[] organizer = ActiFixture.register("组织者", 3);
		AppHarness.signIn(organizer);
		String acti = ActiFixture.activity(organizer, "邀请球局");
		// The invite screen is given only the activity id and name in its detail object.
		ActiDetailInfo info = new ActiDetailInfo();
		info.setActivity_id(acti);
		info.setName("邀请球局");
		ActiInviteAct_ invite = Robolectric.buildActivity(ActiInviteAct_.class,
				new Intent().putExtra("ACTI_DETAIL", info)).setup().get();
		String code = AppHarness.server().store().activity(acti).inviteCode;
		TextView key = invite.findViewById(R.id.acti_invite_key);
		// Polled because the code arrives from a server call after setup.
		AppHarness.waitFor(() -> code.equals(key.getText().toString()));

		// Clearing the log first makes the first OnekeyShare entry the one this click writes.
		ShadowLog.clear();
		click(invite, R.id.invate_in_friends);
		String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
		// The lazy match stops after the word characters that follow show_invite_code/, so
		// trailing log text stays out of the URL. If no link is found, the whole log line becomes
		// the failure message.
		Matcher url = Pattern.compile("url=(http://\\S+?show_invite_code/\\w+)").matcher(shared);
		assertTrue(shared, url.find());
		// The link is fetched for real, so the page the stub server serves must name the activity
		// and carry the same code.
		try (InputStream in = new URL(url.group(1)).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page.contains("邀请球局") && page.contains(code));
		}
	}

	/** Nearby public activities list with the status filter; a code opens its activity. */
	@Test
	public void searchNearbyAndByCode() throws Exception {
		String[] organizer = ActiFixture.register("组织者", 3);
		// nanoTime suffixes keep these names distinct from activities left in the shared store by
		// other tests.
		String waiting = ActiFixture.activity(organizer, "附近未开始" + System.nanoTime());
		String started = ActiFixture.activity(organizer, "附近进行中" + System.nanoTime());
		// Starting one activity gives the list one activity of each status for the filter to
		// separate.
		ActiFixture.act("activity/start_activity", organizer, started);
		AppHarness.signIn(ActiFixture.register("找球的人", 1));
		// Coordinates go into dataManager before the search screen is built, because the nearby
		// search runs during setup.
		BNApplication.dataManager.latitude().put("22.5");
		BNApplication.dataManager.longitude().put("113.9");
		ActiSearchAct_ search = Robolectric.buildActivity(ActiSearchAct_.class).setup().get();
		String waitingName = AppHarness.server().store().activity(waiting).name;
		String startedName = AppHarness.server().store().activity(started).name;
		// Names are read back from the store, so the checks match exactly what the server holds.
		AppHarness.waitFor(() -> AppHarness.screenText(search.list).contains(waitingName)
				&& AppHarness.screenText(search.list).contains(startedName));

		click(search, R.id.acti_search_filter_btn);
		android.app.Dialog filter = ShadowDialog.getLatestDialog();
		// Choosing this option and confirming must keep the not-yet-started activity and drop the
		// started one; the list updates with no wait.
		filter.findViewById(R.id.acti_search_fitler_ing).performClick();
		filter.findViewById(R.id.alert_np_ok).performClick();
		assertTrue(AppHarness.screenText(search.list).contains(waitingName));
		assertFalse(AppHarness.screenText(search.list).contains(startedName));

		LinearLayout list = search.list;
		// Each row's tag is its ActiInfo, and only the row whose id matches the waiting activity
		// is clicked.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((ActiInfo) list.getChildAt(i).getTag()).getId().equals(waiting)) {
				list.getChildAt(i).performClick();
			}
		}
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertEquals(waiting, ((ActiInfo) opened.getSerializableExtra("ACTI_INFO")).getId());

		click(search, R.id.acti_search_code_btn);
		EditText code = search.findViewById(R.id.acti_search_code);
		// Two letters fail the length check and are answered by a toast at once.
		code.setText("AB");
		click(search, R.id.acti_search_btn);
		assertEquals("请输入活动邀请码（4位英文）", ShadowToast.getTextOfLatestToast());
		Store.Activity stored = AppHarness.server().store().activity(started);
		code.setText(stored.inviteCode);
		click(search, R.id.acti_search_btn);
		// peek leaves the intent queued, so getNextStartedActivity can read it on the next line.
		AppHarness.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
		ActiDetailInfo found = (ActiDetailInfo) shadowOf(search).getNextStartedActivity().getSerializableExtra("ACTI_DETAIL");
		assertEquals(started, found.getActivity_id());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
