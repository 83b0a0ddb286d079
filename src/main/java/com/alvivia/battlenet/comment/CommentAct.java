/*
 * Screen for reading and posting comment topics on a circle, activity, news item, ask-YI column or
 * guessing game. setupTabs picks the column from commentType, builds the topic-list and my-topics
 * URLs with the matching id, adjusts hint, title and photo button, then fetches the list. Volley
 * requests go to the shared BNApplication queue, and their results come back through the listener
 * fields. Posting a photo runs picker, then a crop into AppConfig.tempPhoto1Path, then upload,
 * with onActivityResult in the subclass routing each step by request code.
 */
package com.alvivia.battlenet.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.utils.LogUtil;
import com.alvivia.battlenet.utils.PictureUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class CommentAct extends Activity {

	/**
	 * Set only inside setupTabs, so it stays null for a commentType outside 1 to 5.
	 */
	String column;
	private String topicListUrl;
	
	private String myTopicListUrl;

	ExpandableListView commentListView;
	
	EditText writeContentInput;
	
	NewNavigationBar navigationBar;
	
	LinearLayout replyBox;
	
	EditText replyInput;
	
	LinearLayout inputBox;
	
	CommentListAdapter topicAdapter;
	ArrayList<TopicInfo> topicList;
	String circleId;
	String activityId;
	String pkId;
	String newsId;
	String gameId;
	String topicId;
	String replyTo;
	
	View postPhotoView;
	
	Button replyOkButton;

	boolean myTopicMode = false;
	
	/**
	 * Defaults to the circle column; overwritten from the COMMENT_TYPE extra when present.
	 */
	int commentType = 1;
	String matchPlayer = "";

	/**
	 * Page 1 with up to 100 rows is written into topicListUrl when setupTabs runs.
	 */
	private int pageIndex = 1;
	private int pageRows = 100;
	/**
	 * Collects the target id chosen in setupTabs, such as circle_id, or activity_id plus match_id;
	 * ask-YI adds nothing.
	 */
	HashMap<String, String> requestParams = new HashMap<String, String>();
	/**
	 * Defaults for every column except ask-YI, which replaces all three in setupTabs.
	 */
	String titleText = "说两句";
	String myTopicTitle = "我的评论";
	String inputHint = "来呀，来呀，来说两句";
		
	int selectedGroup = 0;
	com.android.volley.Response.Listener commentPostListener = new ReplyPostListener(this);
	
	com.android.volley.Response.Listener topicPostListener = new ReplyRefreshListener(this);
	
	com.android.volley.Response.Listener topicCreateListener = new PostCommentListener(this);
	
	com.android.volley.Response.Listener topicLoadListener = new TopicListLoadListener(this);
	
	com.android.volley.Response.Listener myTopicLoadListener = new TopicListRefreshListener(this);
	
	
	void scrollToSelectedTopic() {
		
		// Runs only when both the topic and the reply target are known. A linear scan finds the
		// topic's group, e.g. ids [a, b, c] with topicId b gives group 1; if no topic matches,
		// selectedGroup keeps its previous value, which starts at 0.
		if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(replyTo)) {
			for (int i = 0; i < topicList.size(); i++) {
				TopicInfo topic = topicList.get(i);
				if (topicId.equals(topic.getTopic_id())) {
					selectedGroup = i;
					break;
				}
			}
			LogUtil.error(topicId + "    " + replyTo);
			commentListView.setSelectedGroup(selectedGroup);
		}
			
		
	}

	void onPickPhotoResult(int resultCode, Intent data) {

		// The album returns a content Uri, which is resolved to a file path so the crop action can
		// be given a file Uri; the crop result comes back as request 3021.
		if (resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String path = PictureUtils.getInstance().getPathFromUri(this,
					selectedImage);
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent = buildCropIntent(intent);
			File f = new File(path);
			Uri uri = Uri.fromFile(f);
			intent.setDataAndType(uri, "image/*");
			startActivityForResult(intent, 3021);
		}
	}

	/**
	 * Configures a square 600 by 600 JPEG crop. Because return-data is false, the cropped image is
	 * written to the file named by EXTRA_OUTPUT (tempPhoto1Path) rather than returned in the
	 * result Intent, and uploadPhoto later reads that same path. Callers call setDataAndType
	 * afterwards, since setType here leaves no source data.
	 */
	public Intent buildCropIntent(final Intent intent) {
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 600);
		intent.putExtra("outputY", 600);
		intent.putExtra("return-data", false);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + AppConfig.tempPhoto1Path));
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		return intent;

	}

	protected void cropCameraPhoto() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent = buildCropIntent(intent);
		// The camera shot is read from tempPhoto2Path, while buildCropIntent sends the crop output
		// to tempPhoto1Path.
		Uri uri = Uri.parse("file://" + AppConfig.tempPhoto2Path);
		intent.setDataAndType(uri, "image/*");
		startActivityForResult(intent, 3021);
	}

	void onCameraResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			cropCameraPhoto();
		}
	}

	void onCropResult(int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			uploadPhoto();
		}

	}

	/**
	 * Uploads whatever file is at tempPhoto1Path, identified by the current user id and session
	 * token in the query string; the result goes to ImageUploadListener.
	 */
	private void uploadPhoto() {
		File file = new File(AppConfig.tempPhoto1Path);
		String url = "http://203.0.113.40:8008/badminton/jianghu/util/upload_picture?user_id="
				+ BNApplication.dataManager.getUserId().get()
				+ "&session_token=" + BNApplication.dataManager.getSessionToken().get();
		PictureUtils.getInstance().uploadPicture(file, url, new ImageUploadListener(this));
	}

	/**
	 * Unlike onCropResult, this ignores resultCode and uploads in every case.
	 */
	void onCropDone(int resultCode, Intent data) {
		uploadPhoto();
	}

	void showPhotoPicker() {
		// Dismisses any open dialog first, then offers camera and album choices, each with its own
		// click listener.
		DialogUtils.dismissDialog(this);
		DialogUtils.showOption(this.getString(R.string.from_photo),
				new CameraClickListener(this));
		DialogUtils.showOption(this.getString(R.string.from_albums),
				new ImagePickClickListener(this));

	}

	/**
	 * Sends a reply to topicId addressed to user to. The shared CommentAct tag lets Volley's
	 * cancelAll drop all of this screen's requests together.
	 */
	void postComment(String topicId, String reply, String to) {
		DialogUtils.showProgress(this, R.string.commenting);
		String url = "http://203.0.113.40:8008/badminton/jianghu/comment/post_comment";
		ApiRequest<HashMap<String, String>> request = new TopicReplyRequest(this, Request.Method.POST,
				url, commentPostListener, topicId, to, reply);

		request.setTypeToken(new ReplyResultTypeToken(this));
		request.setTag("CommentAct");
		BNApplication.getRequestQueue().add(request);

	}
	
	void sendInput() {
		String input = writeContentInput.getText().toString();
		// Empty input only raises a toast and posts nothing; otherwise the text is posted as a new
		// topic with an empty picture value.
		if (TextUtils.isEmpty(writeContentInput.getText().toString())) {
			DialogUtils.showToast("还没有输入任何内容哦");
		} else {
			postTopic(input, "");
		}
	}

	void postTopic(String topic, String pic) {
		DialogUtils.showProgress(this, R.string.posting);
		String url = "http://203.0.113.40:8008/badminton/jianghu/comment/post_topic";
		ApiRequest<HashMap<String, String>> request = new ImageCommentRequest(this, Request.Method.POST,
				url, topicCreateListener, topic, pic);

		request.setTypeToken(new SimpleMapResultTypeToken(this));
		request.setTag("CommentAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	/**
	 * The send button's listener is replaced on every call, so pressing it targets the topic and
	 * user of the most recently opened reply box.
	 */
	void showReplyBox(String to, String nickName, String topicId) {
		replyBox.setVisibility(View.VISIBLE);
		replyInput.requestFocus();
		InputMethodManager imm=(InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE); 
		imm.showSoftInput(replyInput, 0);
		replyInput.setHint("回复" + nickName);
		replyOkButton.setOnClickListener(new SendClickListener(this, topicId, to, imm));
	}

	void loadMyTopics() {
		// Shows a progress dialog and, unlike loadTopicList, keeps Volley's default caching for
		// this request.
		DialogUtils.showProgress(this, R.string.refreshing);
		ListRequest<ArrayList<TopicInfo>> request = new ListRequest<ArrayList<TopicInfo>>(Request.Method.GET,
				myTopicListUrl, myTopicLoadListener);
		request.setTypeToken(new TopicListLoadTypeToken(this));
		request.setTag("CommentAct");
		BNApplication.getRequestQueue().add(request);
	}

	void loadTopicList() {

		// Hides rather than shows progress, and disables caching so each load fetches a fresh list
		// from the server.
		DialogUtils.hideProgress(this);
		ListRequest<ArrayList<TopicInfo>> request = new ListRequest<ArrayList<TopicInfo>>(Request.Method.GET,
				topicListUrl, topicLoadListener);

		request.setTypeToken(new TopicListTypeToken(this));
		request.setShouldCache(false);
		request.setTag("CommentAct");
		BNApplication.getRequestQueue().add(request);

	}

	void setupTabs() {

		// Each case sets the column, the list URL with page and row values, and the my-topics URL,
		// then appends the same target id to both and records it in requestParams. For example,
		// activity A7 in match P3 appends &activity_id=A7&match_id=P3 to each URL.
		switch (commentType) {
		
			// 圈子
			case 1: {
				column = "circle";
				topicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
						new Object[]{column, pageIndex, pageRows});
				topicListUrl += ("&circle_id=" + circleId);
				
				myTopicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_my_post_topic_list?column=%s",
						new Object[]{column, pageIndex, pageRows});
				myTopicListUrl += ("&circle_id=" + circleId);
				
				requestParams.put("circle_id", circleId);
				break;
			}
			// 活动
			case 2: {
				column = "activity";
				topicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
						new Object[]{column, pageIndex, pageRows});
				topicListUrl += ("&activity_id=" + activityId);
				
				myTopicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_my_post_topic_list?column=%s",
						new Object[]{column, pageIndex, pageRows});
				myTopicListUrl += ("&activity_id=" + activityId);

				requestParams.put("activity_id", activityId);
				
				// match_id is appended only when a PK id was passed in.
				if (!TextUtils.isEmpty(pkId)) {
					topicListUrl += ("&match_id=" + pkId);
					myTopicListUrl += ("&match_id=" + pkId);
					requestParams.put("match_id", pkId);
				}
										
				break;
			}
			// 新闻
			case 3: {
				column = "news";
				topicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
						new Object[]{column, pageIndex, pageRows});
				topicListUrl += ("&news_id=" + newsId);
				
				myTopicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_my_post_topic_list?column=%s",
						new Object[]{column, pageIndex, pageRows});
				myTopicListUrl += ("&news_id=" + newsId);
				
				requestParams.put("news_id", newsId);
				
				// The photo button is hidden for the news, ask-YI and guessing-game columns and
				// stays visible for circles and activities.
				postPhotoView.setVisibility(View.GONE);
				break;
			}
			// 问小YI
			case 4: {
				// ask_yi has no target id, so its URLs carry only the column; it also replaces the
				// title, the my-topics title and the input hint.
				column = "ask_yi";
				topicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
						new Object[]{column, pageIndex, pageRows});
				
				myTopicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_my_post_topic_list?column=%s",
						new Object[]{column, pageIndex, pageRows});
												
				postPhotoView.setVisibility(View.GONE);
				titleText = "问小YI";
				myTopicTitle = "我的提问";
				inputHint = "欢迎大家加入一起羽毛球大家庭，有什么问题，可以在这里提,不过我不会回复你的，除非心情特别好";
				break;
			}
			//猜球王
			case 5: {
				column = "guess_game";
				topicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_topic_list?column=%s&page=%s&rows=%s",
						new Object[]{column, pageIndex, pageRows});
				topicListUrl += ("&game_id=" + gameId);
				
				myTopicListUrl = UrlHelper.buildUrl(
						"http://203.0.113.40:8008/badminton/jianghu/comment/get_my_post_topic_list?column=%s",
						new Object[]{column, pageIndex, pageRows});
				myTopicListUrl += ("&game_id=" + gameId);
				
				requestParams.put("game_id", gameId);
				postPhotoView.setVisibility(View.GONE);
				break;
			}
			default:
				break;

		}
		
		// Runs after the switch so that ask-YI's replaced hint and title take effect.
		writeContentInput.setHint(inputHint);
		navigationBar.setTitleText(titleText);

		// A fresh list and adapter replace any earlier ones, so calling setupTabs again restarts
		// the screen's data.
		topicList = new ArrayList<TopicInfo>();
		topicAdapter = new CommentListAdapter(this);
									
		// Queued before the adapter is attached; Volley delivers the response on the main thread,
		// which is busy until setupTabs returns, so the adapter is set by then.
		loadTopicList();
		
		commentListView.setGroupIndicator(null);		
		commentListView.setAdapter(topicAdapter);
		
		navigationBar.setRightListener(new MyTopicClickListener(this));
		navigationBar.setLeftListener(new BackClickListener(this));
		
		commentListView.setOnChildClickListener(new ReplyItemClickListener(this));
		
	}

}
