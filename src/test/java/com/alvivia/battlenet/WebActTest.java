/*
 * Tests WebAct_ as the app's screens open it, one test per caller's set of extras. Helpers fetch
 * pages from the stub server through AppHarness, register and sign in a user, build the screen,
 * and read the last URL its WebView was asked to load. The tests cover the guess-rules page, a
 * share preview whose custom-scheme links share and close the screen, and a game page whose
 * comment badge follows message-center events.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.message.vo.CommentMessage;
import com.alvivia.battlenet.utils.EventCenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class WebActTest {

	/**
	 * The same address is loaded, fetched back for its content, and, with '?' appended, serves as
	 * the game page base in the third test.
	 */
	static final String RULES = "http://203.0.113.10:8018/html/guessRules.html";

	/** A page the app links to, as the stub server on this machine answers it. */
	static String fetch(String url) throws Exception {
		return new String(AppHarness.fetch(url), StandardCharsets.UTF_8);
	}

	/** Registers a user and signs the app in as that user; answers the user id. */
	static String signIn(String nickname) throws Exception {
		// register answers {id, token}, which goes straight to signIn. Element 0 of signIn's
		// answer is the user id.
		return AppHarness.signIn(AppHarness.register(nickname))[0];
	}

	static WebAct_ open(Intent intent) {
		return Robolectric.buildActivity(WebAct_.class, intent).setup().get();
	}

	static String loaded(WebAct web) {
		// This is only the URL passed to the WebView; nothing is rendered, so the tests read page
		// content separately with fetch.
		return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void guessRulesPageIsLoadedAndServed() throws Exception {
		// The extras GuessRuleClickListener puts.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WebAct_.class);
		i.putExtra("WEB_ACT_TITLE", "竞猜规则");
		i.putExtra("WEB_ACT_URL", RULES);
		WebAct_ web = open(i);
		assertEquals(RULES, loaded(web));
		assertTrue(AppHarness.screenText(web.getWindow().getDecorView()).contains("竞猜规则"));
		assertTrue(fetch(loaded(web)).contains("每场比赛每人只能竞猜一次"));
		// fetch also takes a bare path. An unknown page answers a JSON body with errcode 1003.
		assertTrue(fetch("/html/none.html").contains("\"errcode\":1003"));
	}

	@Test
	public void sharePreviewIsLoadedAndItsLinksShareAndClose() throws Exception {
		String userId = signIn("网页甲");
		// The preview endpoint's result gives two addresses: show_url, which is shared, and
		// preview_url, which is loaded in the screen.
		JsonObject preview = new Gson().fromJson(fetch("/badminton/show_off/preview_my_data/" + userId),
				JsonObject.class).getAsJsonObject("result");
		// The extras MyDataAct.openWebPreview puts.
		HashMap<String, String> info = new HashMap<String, String>();
		info.put("title", "我的数据");
		info.put("content", "看看我的战绩");
		info.put("url", preview.get("show_url").getAsString());
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WebAct_.class);
		i.putExtra("SHOW_INFO", info);
		i.putExtra("WEB_ACT_TITLE", info.get("title"));
		i.putExtra("WEB_ACT_URL", preview.get("preview_url").getAsString());
		WebAct_ web = open(i);
		assertEquals(preview.get("preview_url").getAsString(), loaded(web));
		assertTrue(fetch(loaded(web)).contains("网页甲的数据"));

		WebView view = web.findViewById(R.id.webview);
		// True means the WebView does not load the link itself. The share is seen through the
		// OnekeyShare log, which must carry the url from SHOW_INFO.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alvivia://show"));
		assertTrue(ShadowLog.getLogsForTag("OnekeyShare").get(0).msg.contains(info.get("url")));
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "alvivia://close");
		assertTrue(web.isFinishing());
	}

	@Test
	public void gameCommentBadgeFollowsTheMessageCenter() throws Exception {
		String userId = signIn("网页乙");
		// nanoTime keeps the game id unique, so no earlier stored comment matches it.
		String gameId = "g" + System.nanoTime();
		// The extras MainActivity.openWebWithInfo puts for a game; the page address ends with "?".
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WebAct_.class);
		i.putExtra("WEB_ACT_URL", RULES + "?");
		i.putExtra("WEB_NEED_COMMENT", true);
		i.putExtra("GAME_ID", gameId);
		WebAct_ web = open(i);
		// WebAct_ appends user_id and game_id after the trailing '?'. For user 42 and game g7 the
		// result is RULES?user_id=42&game_id=g7.
		assertEquals(RULES + "?user_id=" + userId + "&game_id=" + gameId, loaded(web));
		assertTrue(fetch(loaded(web)).contains("竞猜规则"));
		View badge = web.findViewById(R.id.new_nav_right_tag);
		assertEquals(View.GONE, badge.getVisibility());

		// A comment on the game reaches the message center: stored, cached, announced.
		CommentMessage m = new CommentMessage();
		m.setMsg_type(4);
		m.setMsg_subtype(5);
		m.setGame_id(gameId);
		m.setIsNeedShow(true);
		// The message is stored, cached and posted as the message center does, and the badge is
		// checked only after the post.
		DatabaseHelper.getInstance(web).getCommentMessageDao().create(m);
		UserManager.cacheCommentState(m);
		EventCenter.post("NOTIFY_CENTER_MESSAGE", m);
		assertEquals(View.VISIBLE, badge.getVisibility());

		web.findViewById(R.id.new_nav_right).performClick();
		Intent comments = shadowOf(web).getNextStartedActivity();
		assertEquals(CommentAct_.class.getName(), comments.getComponent().getClassName());
		assertEquals(gameId, comments.getStringExtra("GAME_ID"));
		// COMMENT_TYPE carries the msg_subtype 5 set on the message.
		assertEquals(5, comments.getIntExtra("COMMENT_TYPE", 0));
		// Opening the comments hides the badge again.
		assertEquals(View.GONE, badge.getVisibility());
	}
}
