/*
 * Shows a web page in a WebView under a navigation bar, optionally with a comment button whose
 * marker follows UserManager's per-news and per-game flags. setupWebView runs once the views are
 * bound: it subscribes to NOTIFY_CENTER_MESSAGE events, then configures and loads the page. update
 * re-evaluates the marker for matching messages, and onDestroy tears down the WebView and
 * unsubscribes.
 */
package com.alvivia.battlenet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.EventCenter;
import com.alvivia.battlenet.utils.Event;
import com.alvivia.battlenet.utils.LogUtil;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class WebAct extends Activity implements Observer {

  WebView webView;

  NewNavigationBar navBar;

  String url;

  String title;

  String gameId;

  String newsId;

  boolean needComment = false;

  HashMap<String, String> showInfo;

  void setupWebView() {
    EventCenter.subscribe("NOTIFY_CENTER_MESSAGE", this);
    navBar.setTitleText(title);
    webView.setWebViewClient(webViewClient);
    // 禁用缩放
    webView.getSettings().setSupportZoom(false);
    // 不显示缩放按钮
    webView.getSettings().setBuiltInZoomControls(false);
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // 启用JavaScript
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    if (! TextUtils.isEmpty(gameId)) {
      // The query is appended directly to url: for example, "page?" with user id 7 and game id 12
      // becomes "page?user_id=7&game_id=12", with nothing inserted before user_id.
      url = url + "user_id=" + BNApplication.dataManager.userId().get() + "&game_id=" + gameId;
      LogUtil.error(url);
    }
    webView.loadUrl(url);

    // needComment defaults to false, so the comment button and its marker appear only when the
    // starting intent asked for them.
    if (needComment) {
      navBar.setRightText(getString(R.string.comment));
      updateMessageTag();
      navBar.setRightListener(new WebCommentClickListener(this));
    }
  }

  void updateMessageTag() {
    if (! TextUtils.isEmpty(newsId)) {
      // Checking containsKey first keeps get from returning null for an unknown id, which would
      // fail when unboxed to boolean.
      if (UserManager.getNewsNeedShowMap().containsKey(newsId)
          && UserManager.getNewsNeedShowMap().get(newsId)) {
        navBar.setRightMessageTagVisible(true);
      } else {
        navBar.setRightMessageTagVisible(false);
      }
    }
    // When both ids are set, this check runs second and decides the marker; for example, a flagged
    // news id with an unflagged game id ends with the marker hidden.
    if (! TextUtils.isEmpty(gameId)) {
      if (UserManager.getGameNeedShowMap().containsKey(gameId)
          && UserManager.getGameNeedShowMap().get(gameId)) {
        navBar.setRightMessageTagVisible(true);
      } else {
        navBar.setRightMessageTagVisible(false);
      }
    }
  }

  void shareShowInfo() {

    // All three keys must be present, and a null showInfo is treated the same as a missing key:
    // sharing is skipped with no message.
    if (showInfo != null && showInfo.containsKey("title")
        && showInfo.containsKey("content")
        && showInfo.containsKey("url")) {
      ShareHelper shareHelper = new ShareHelper();
      shareHelper.showShare(this, showInfo.get("title"), showInfo.get("content"),
          showInfo.get("url"));
    }
  }

  private WebViewClient webViewClient = new AlviviaUrlWebViewClient(this);

  @Override
  protected void onDestroy() {
    LinearLayout layout = (LinearLayout) findViewById(R.id.web_act_main_view);
    // The WebView is detached from its parent layout before destroy is called on it.
    layout.removeView(webView);
    webView.removeAllViews();
    webView.destroy();
    super.onDestroy();
    EventCenter.unsubscribe("NOTIFY_CENTER_MESSAGE", this);
  }

  @Override
  public void update(Observable observable, Object data) {
    if ("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(((Event) data).getName())) {
      Object paramsObject = ((Event) data).getData();
      BaseMessage baseMessage = (BaseMessage) paramsObject;
      // Only type 4 with subtype 3 or 5 refreshes the marker; other messages on this event are
      // ignored.
      if ((baseMessage.getMsg_type() == 4
          && baseMessage.getMsg_subtype() == 3)
          || (baseMessage.getMsg_type() == 4
          && baseMessage.getMsg_subtype() == 5)) {
        updateMessageTag();
      }
    }
  }

}
