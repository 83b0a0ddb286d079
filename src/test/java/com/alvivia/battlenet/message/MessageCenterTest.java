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
}
