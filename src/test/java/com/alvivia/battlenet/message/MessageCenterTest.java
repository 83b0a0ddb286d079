/*
 * Tests pushed messages end to end. Server actions by one user produce messages that reach the
 * signed-in, bound device, land in the app's message database, and appear in the message center
 * tabs or the main screen's banner. When tapped, they open the related screen. Most tests first
 * wait on a DAO count, so a screen is built only after its message is stored, and then wait on
 * screen text. The @Before hook clears stored messages, so counts start at zero. Tabs 1, 2 and 3
 * are read as the activity, circle and system lists respectively.
 */
package com.alvivia.battlenet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentApi;
import com.alvivia.battlenet.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

	/** Each test starts with no messages. */
	@Before
	public void noMessagesYet() throws Exception {
		AppHarness.clearMessages();
	}

	@Test
	public void joinRequestReachesAdminAndIsAccepted() throws Exception {
		String[] admin = AppHarness.register("会长");
		Store store = AppHarness.server().store();
		String court = store.addCourt("审批球馆", "北京", 39.9, 116.4, "131", "010");
		// The applicant becomes a member only after the admin accepts below, so the store's member
		// list is checked after the positive button.
		String circle = CommentApi.call("circle/create_circle?name=" + URLEncoder.encode("审批会", "UTF-8")
				+ "&home_id=" + court + "&type=1&permission_rule=1", admin).getAsJsonObject()
				.get("new_circle_id").getAsString();
		// The admin is signed in and bound before the request, so the request's message can reach
		// this device's database.
		AppHarness.signInAndBind(admin);

		String[] applicant = AppHarness.register("申请人");
		CommentApi.call("circle/apply_for_joining_circle?circle_id=" + circle + "&message=hi", applicant);
		// Waits on the database count rather than the screen, so the center is built after the
		// message is stored.
		AppHarness.waitFor(() -> count(() -> db().getCircleMessageDao().countOf()) == 1);

		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		// Tab 2 is the circle message list.
		center.viewPager.setCurrentItem(2);
		AppHarness.waitFor(() -> AppHarness.screenText(center.circleView).contains("申请人申请加入审批会"));
		// Row position 1 is the first message row, and tapping it asks for confirmation in an
		// alert.
		center.circleList.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("申请人申请加入"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHarness.waitFor(() -> store.circle(circle).members.contains(applicant[0]));
		// After accepting, the stored message's read state in the center must be 0.
		assertEquals(0, DatabaseHelper.getInstance(center).getCircleMessageDao().queryForAll().get(0)
				.getReadStateInMessageCenter());

		// A later request shows once after a pull to refresh, as the newest row.
		CommentApi.call("circle/apply_for_joining_circle?circle_id=" + circle + "&message=hi", AppHarness.register("后来者"));
		AppHarness.waitFor(() -> count(() -> db().getCircleMessageDao().countOf()) == 2);
		// Calls the refresh listener directly instead of simulating a swipe.
		center.listRefreshListener.onRefresh();
		AppHarness.waitFor(() -> AppHarness.screenText(center.circleView).contains("后来者申请加入审批会"));
		// Two rows rather than three, so the refresh must not duplicate the first request;
		// position 1 now holds the newer one.
		assertEquals(2, center.circleAdapter.getCount());
		center.circleList.performItemClick(null, 1, 1);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("后来者申请加入"));

		// The next user on this device sees none of the admin's messages.
		AppHarness.signIn(applicant);
		// After switching to the applicant, a fresh center must list none of the circle messages
		// stored for the admin.
		assertTrue(Robolectric.buildActivity(MessageCenterAct_.class).setup().get().circleMessages.isEmpty());
	}

	/** What the query counts in the app's message database, for waiting on pushed messages. */
	static long count(Callable<Long> query) {
		// Turns the DAO call's checked exception into an AssertionError, so the query can run
		// inside a wait lambda and a database fault fails the test.
		try {
			return query.call();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Drops the center's reply loads still under way, so that only a tapped row's lookup closes the loading dialog. */
	static void dropReplyLoads() {
		BNApplication.getRequestQueue().cancelAll("MessageCenterAct");
	}

	static DatabaseHelper db() {
		// Built from the application context, so it works with no activity running.
		return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void replyShowsUnderRepliesToMe() throws Exception {
		String[] author = AppHarness.register("楼主"), replier = AppHarness.register("路人");
		// The circle id c9 is only a parameter of the topic; no circle is created for it.
		JsonObject topic = CommentApi.call("comment/post_topic?column=circle&circle_id=c9&content=hello", author)
				.getAsJsonObject();
		String topicId = topic.get("new_topic_id").getAsString();
		CommentApi.call("comment/post_comment?column=circle&circle_id=c9&topic_id=" + topicId + "&content=hi", replier);
		// The author signs in only after the reply is posted, so the center's load must find a
		// reply made earlier.
		AppHarness.signIn(author);

		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		AppHarness.waitFor(() -> AppHarness.screenText(center.atMeView).contains("路人回复了你"));
		// Tapping the reply must open the comment screen on that topic.
		center.atMeList.performItemClick(null, 1, 1);
		Intent next = shadowOf(center).getNextStartedActivity();
		assertEquals(CommentAct_.class.getName(), next.getComponent().getClassName());
		assertEquals(topicId, next.getStringExtra("COMMENT_TOPIC_ID"));
	}

	@Test
	public void scoreToConfirmReachesTheOtherPlayerAndOpensTheMatches() throws Exception {
		String[] keeper = AppHarness.register("记分人"), other = AppHarness.register("对手");
		String court = AppHarness.server().store().addCourt("对战球馆", "广州", 23.1, 113.3, "257", "020");
		// The start time is now plus 86400000 ms, one day ahead, in the yyyy-MM-dd HH:mm:ss form
		// the request carries.
		String acti = AppHarness.ok("activity/create_activity", "user_id", keeper[0], "session_token", keeper[1],
				"name", "约战", "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
						new Date(System.currentTimeMillis() + 86400000L)), "location_id", court)
				.getAsJsonObject().get("new_activity_id").getAsString();
		AppHarness.ok("activity/sign_up", "user_id", other[0], "session_token", other[1], "activity_id", acti);
		AppHarness.ok("activity/start_activity", "user_id", keeper[0], "session_token", keeper[1], "activity_id", acti);
		// The match is between keeper and other, and keeper creates and starts it inside the
		// started activity.
		String match = AppHarness.ok("match/create_match", "user_id", keeper[0], "session_token", keeper[1],
				"activity_id", acti, "type", "1", "num_of_sets", "1", "player1", keeper[0], "player2", other[0])
				.getAsJsonObject().get("match_id").getAsString();
		AppHarness.ok("match/start_match", "user_id", keeper[0], "session_token", keeper[1], "match_id", match);
		// other is bound only now, so the score message that follows is what the wait expects.
		AppHarness.signInAndBind(other);

		// Keeper records 21:15 for set 1, and the message asking other to confirm it must reach
		// this device.
		AppHarness.ok("match/set_score", "user_id", keeper[0], "session_token", keeper[1], "match_id", match,
				"set_number", "1", "score", "21:15");
		// Filters by match_id, so only this match's message counts toward the wait.
		AppHarness.waitFor(() -> count(() -> (long) db().getActiMessageDao().queryForEq("match_id", match).size()) == 1);
		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		center.viewPager.setCurrentItem(1);
		AppHarness.waitFor(() -> AppHarness.screenText(center.activityView).contains("比分待你确认"));
		center.activityList.performItemClick(null, 1, 1);
		AppHarness.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		// The tapped row must start a screen carrying the activity's id as ACTI_ID.
		assertEquals(acti, shadowOf(center).getNextStartedActivity().getStringExtra("ACTI_ID"));
	}

	/** The main screen's banner key (活动邀请, 球会消息…) once one shows. */
	static TextView bannerKey(MainActivity main) {
		// The banner key view exists only once a message is shown, so the wait polls for it by id.
		AppHarness.waitFor(() -> main.findViewById(R.id.top_message_key) != null);
		return main.findViewById(R.id.top_message_key);
	}

	@Test
	public void invitationShowsOnTheMainScreenAndInTheCenterAndOpensTheActivity() throws Exception {
		// The invitee is signed in and bound first, so the invitation is pushed to this device.
		String[] inviter = AppHarness.register("邀请人"), invitee = AppHarness.signInAndBind(AppHarness.register("受邀人"));
		String court = AppHarness.server().store().addCourt("邀约球馆", "广州", 23.1, 113.3, "257", "020");
		String acti = AppHarness.ok("activity/create_activity", "user_id", inviter[0], "session_token", inviter[1],
				"name", "邀约球局", "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
						new Date(System.currentTimeMillis() + 86400000L)), "location_id", court)
				.getAsJsonObject().get("new_activity_id").getAsString();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// Waits until the main screen shows its loaded content before the invitation is sent.
		AppHarness.waitFor(() -> AppHarness.screenText(main.getWindow().getDecorView()).contains("今天"));
		AppHarness.ok("activity/invite_to_join_activity", "user_id", inviter[0], "session_token", inviter[1],
				"activity_id", acti, "invitee_list", invitee[0]);
		TextView key = bannerKey(main);
		assertEquals("活动邀请", key.getText().toString());
		((View) key.getParent()).performClick();
		// The banner row is the key's parent; tapping it must load the activity and open its
		// detail with the loading dialog closed.
		AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals(acti, ((ActiDetailInfo) shadowOf(main).getNextStartedActivity().getSerializableExtra("ACTI_DETAIL"))
				.getActivity_id());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Main is torn down before the center opens, so the two screens do not run at once.
		controller.pause().stop().destroy();

		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		center.viewPager.setCurrentItem(1);
		AppHarness.waitFor(() -> AppHarness.screenText(center.activityView).contains("邀请人邀请你参加邀约球局"));
		// Cancels the center's pending loads, so the dialog checked below is closed by the row's
		// own lookup.
		dropReplyLoads();
		center.activityList.performItemClick(null, 1, 1);
		AppHarness.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		assertEquals(acti, ((ActiDetailInfo) shadowOf(center).getNextStartedActivity().getSerializableExtra("ACTI_DETAIL"))
				.getActivity_id());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void circleInvitationOpensTheCircle() throws Exception {
		String[] inviter = AppHarness.register("拉人的");
		String court = AppHarness.server().store().addCourt("邀请球馆", "广州", 23.1, 113.3, "257", "020");
		String circle = CommentApi.call("circle/create_circle?name=" + URLEncoder.encode("拉人会", "UTF-8")
				+ "&home_id=" + court, inviter).getAsJsonObject().get("new_circle_id").getAsString();
		String[] invitee = AppHarness.signInAndBind(AppHarness.register("被拉的"));
		CommentApi.call("circle/invite_to_join_circle?circle_id=" + circle + "&invitee_list=" + invitee[0], inviter);
		AppHarness.waitFor(() -> count(() -> db().getCircleMessageDao().countOf()) == 1);
		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		center.viewPager.setCurrentItem(2);
		AppHarness.waitFor(() -> AppHarness.screenText(center.circleView).contains("拉人的邀请你加入拉人会"));
		dropReplyLoads();
		center.circleList.performItemClick(null, 1, 1);
		AppHarness.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		assertEquals(circle, shadowOf(center).getNextStartedActivity().getStringExtra("CIRCLE_ID"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void newAdminNoticeIsTaggedAsACircleMessage() throws Exception {
		String[] admin = AppHarness.register("老会长"), heir = AppHarness.register("新会长");
		String court = AppHarness.server().store().addCourt("交接球馆", "广州", 23.1, 113.3, "257", "020");
		String circle = CommentApi.call("circle/create_circle?name=" + URLEncoder.encode("交接会", "UTF-8")
				+ "&home_id=" + court, admin).getAsJsonObject().get("new_circle_id").getAsString();
		// The heir joins before the device is bound, so the admin-change notice is the single
		// circle message counted.
		CommentApi.call("circle/join_circle?circle_id=" + circle, heir);
		AppHarness.signInAndBind(heir);
		CommentApi.call("circle/change_admin?circle_id=" + circle + "&new_admin_id=" + heir[0], admin);
		AppHarness.waitFor(() -> count(() -> db().getCircleMessageDao().countOf()) == 1);

		// Main is built after the notice is stored, so the banner shows it with the circle message
		// key and text.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TextView key = bannerKey(main);
		assertEquals("球会消息", key.getText().toString());
		assertTrue(AppHarness.screenText((View) key.getParent()).contains("新会长成为交接会的会长"));
		((View) key.getParent()).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(CircleDetailAct2_.class.getName(), detail.getComponent().getClassName());
		assertEquals(circle, detail.getStringExtra("CIRCLE_ID"));
		controller.pause().stop().destroy();
	}

	@Test
	public void siteNoticeIsListedUnderSystemMessages() throws Exception {
		AppHarness.signInAndBind(AppHarness.register("新来的"));
		// Only signing in and binding precede this wait, yet at least one system message must
		// arrive.
		AppHarness.waitFor(() -> count(() -> db().getSysMessageDao().countOf()) > 0);
		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		// Tab 3 lists system messages.
		center.viewPager.setCurrentItem(3);
		AppHarness.waitFor(() -> AppHarness.screenText(center.systemView).contains("系统通知"));
		assertTrue(AppHarness.screenText(center.systemView).contains("欢迎来到以球会友"));
	}
}
