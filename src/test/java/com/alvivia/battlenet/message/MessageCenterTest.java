package com.alvivia.battlenet.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

	@Test
	public void joinRequestReachesAdminAndIsAccepted() throws Exception {
		String[] admin = AppHarness.register("会长");
		Store store = AppHarness.server().store();
		String court = store.addCourt("审批球馆", "北京", 39.9, 116.4, "131", "010");
		String circle = CommentApi.call("circle/create_circle?name=" + URLEncoder.encode("审批会", "UTF-8")
				+ "&home_id=" + court + "&type=1&permission_rule=1", admin).getAsJsonObject()
				.get("new_circle_id").getAsString();
		AppHarness.signIn(admin);
		BNApplication.getInstance().updateDeviceParam();
		AppHarness.waitFor(() -> BNApplication.dataManager.getHasBindDevice().get());

		String[] applicant = AppHarness.register("申请人");
		CommentApi.call("circle/apply_for_joining_circle?circle_id=" + circle + "&message=hi", applicant);
		AppHarness.waitFor(() -> count() == 1);

		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		center.viewPager.setCurrentItem(2);
		AppHarness.waitFor(() -> AppHarness.screenText(center.circleView).contains("申请人申请加入审批会"));
		center.circleList.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("申请人申请加入"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHarness.waitFor(() -> store.circle(circle).members.contains(applicant[0]));
		assertEquals(0, DatabaseHelper.getInstance(center).getCircleMessageDao().queryForAll().get(0)
				.getReadStateInMessageCenter());
	}

	static long count() {
		try {
			return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getCircleMessageDao().countOf();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void replyShowsUnderRepliesToMe() throws Exception {
		String[] author = AppHarness.register("楼主"), replier = AppHarness.register("路人");
		JsonObject topic = CommentApi.call("comment/post_topic?column=circle&circle_id=c9&content=hello", author)
				.getAsJsonObject();
		String topicId = topic.get("new_topic_id").getAsString();
		CommentApi.call("comment/post_comment?column=circle&circle_id=c9&topic_id=" + topicId + "&content=hi", replier);
		AppHarness.signIn(author);

		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		AppHarness.waitFor(() -> AppHarness.screenText(center.atMeView).contains("路人回复了你"));
		center.atMeList.performItemClick(null, 1, 1);
		Intent next = shadowOf(center).getNextStartedActivity();
		assertEquals(CommentAct_.class.getName(), next.getComponent().getClassName());
		assertEquals(topicId, next.getStringExtra("COMMENT_TOPIC_ID"));
	}

	@Test
	public void scoreToConfirmReachesTheOtherPlayerAndOpensTheMatches() throws Exception {
		String[] keeper = AppHarness.register("记分人"), other = AppHarness.register("对手");
		String court = AppHarness.server().store().addCourt("对战球馆", "广州", 23.1, 113.3, "257", "020");
		String acti = AppHarness.ok("activity/create_activity", "user_id", keeper[0], "session_token", keeper[1],
				"name", "约战", "start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
						new Date(System.currentTimeMillis() + 86400000L)), "location_id", court)
				.getAsJsonObject().get("new_activity_id").getAsString();
		AppHarness.ok("activity/sign_up", "user_id", other[0], "session_token", other[1], "activity_id", acti);
		AppHarness.ok("activity/start_activity", "user_id", keeper[0], "session_token", keeper[1], "activity_id", acti);
		String match = AppHarness.ok("match/create_match", "user_id", keeper[0], "session_token", keeper[1],
				"activity_id", acti, "type", "1", "num_of_sets", "1", "player1", keeper[0], "player2", other[0])
				.getAsJsonObject().get("match_id").getAsString();
		AppHarness.ok("match/start_match", "user_id", keeper[0], "session_token", keeper[1], "match_id", match);
		AppHarness.signIn(other);
		BNApplication.getInstance().updateDeviceParam();
		AppHarness.waitFor(() -> BNApplication.dataManager.getHasBindDevice().get());

		AppHarness.ok("match/set_score", "user_id", keeper[0], "session_token", keeper[1], "match_id", match,
				"set_number", "1", "score", "21:15");
		AppHarness.waitFor(() -> {
			try {
				return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getActiMessageDao()
						.queryForEq("match_id", match).size() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		MessageCenterAct_ center = Robolectric.buildActivity(MessageCenterAct_.class).setup().get();
		center.viewPager.setCurrentItem(1);
		AppHarness.waitFor(() -> AppHarness.screenText(center.activityView).contains("比分待你确认"));
		center.activityList.performItemClick(null, 1, 1);
		AppHarness.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
		assertEquals(acti, shadowOf(center).getNextStartedActivity().getStringExtra("ACTI_ID"));
	}
}
