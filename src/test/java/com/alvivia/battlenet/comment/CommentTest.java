/*
 * Tests the comment board of a circle. open builds CommentAct_ with COMMENT_TYPE 1 and a circle
 * id, and shown reads all text in the comment list. Each test uses a new circle id made from
 * System.nanoTime, so topics left by other tests on the shared stub server do not appear. A user
 * is registered and signed in through AppHarness before the screen opens; results are then read
 * from the list, from toasts and from dialogs once AppHarness.waitFor sees them.
 */
package com.alvivia.battlenet.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.base.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	/** The comments of a circle, as the circle screen opens them. */
	static CommentAct_ open(String circleId) {
		AppHarness.server();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAct_.class);
		intent.putExtra("COMMENT_TYPE", 1);
		intent.putExtra("CIRCLE_ID", circleId);
		return Robolectric.buildActivity(CommentAct_.class, intent).setup().get();
	}

	static String shown(CommentAct act) {
		return AppHarness.screenText(act.commentListView);
	}

	@Test
	public void postTopicReplyAndListMine() throws Exception {
		// The circle id is only a unique string; no circle is created on the server for it.
		String circle = "c" + System.nanoTime();
		AppHarness.signIn(AppHarness.register("发帖人"));
		CommentAct_ author = open(circle);
		author.writeContentInput.setText("周六一起打球");
		author.findViewById(R.id.send_question).performClick();
		AppHarness.waitFor(() -> shown(author).contains("周六一起打球"));
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

		// A second user opens the same circle and must first see the author's topic.
		AppHarness.signIn(AppHarness.register("回帖人"));
		CommentAct_ replier = open(circle);
		AppHarness.waitFor(() -> shown(replier).contains("发帖人"));
		// findViewById returns the first reply button in the list, so the reply goes to the topic
		// shown first.
		replier.commentListView.findViewById(R.id.comment_reply_item_reply_button).performClick();
		replier.replyInput.setText("算我一个");
		replier.replyOkButton.performClick();
		AppHarness.waitFor(() -> shown(replier).contains("算我一个"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		// The right navigation button switches to the user's own topics; the replier posted none,
		// so topicList empties and the author's topic leaves the screen.
		replier.navigationBar.findViewById(R.id.new_nav_right).performClick();
		AppHarness.waitFor(() -> replier.topicList.isEmpty());
		assertFalse(shown(replier).contains("周六一起打球"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void postPictureFromCamera() throws Exception {
		AppHarness.signIn(AppHarness.register("晒图"));
		CommentAct_ act = open("c" + System.nanoTime());
		act.findViewById(R.id.comment_post_photo).performClick();
		// The first child of the photo dialog's view is the camera choice, and its label is
		// checked before it is clicked.
		TextView fromCamera = (TextView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
		assertEquals("拍照", fromCamera.getText().toString());
		fromCamera.performClick();
		Intent camera = shadowOf(act).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera result leads to a crop request; the cropped file must exist at
		// AppConfig.tempPhoto1Path before the crop result is delivered.
		shadowOf(act).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = shadowOf(act).getNextStartedActivity();
		Files.write(new File(AppConfig.tempPhoto1Path).toPath(), new byte[] {1, 2, 3});
		shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent());
		AppHarness.waitFor(() -> shown(act).contains("发布了一张图片"));
		assertEquals(View.VISIBLE, act.commentListView.findViewById(R.id.comment_item_img).getVisibility());
	}

	@Test
	public void emptyTextIsRefused() throws Exception {
		AppHarness.signIn(AppHarness.register("空白"));
		CommentAct_ act = open("c" + System.nanoTime());
		act.findViewById(R.id.send_question).performClick();
		assertEquals("还没有输入任何内容哦", ShadowToast.getTextOfLatestToast());
		// Gives queued work one pass before checking that no topic was added.
		AppHarness.waitFor(() -> true);
		assertEquals(0, act.topicList.size());
	}
}
