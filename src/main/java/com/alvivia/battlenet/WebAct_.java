/*
 * Android activity subclass that binds WebAct to its layout through the AndroidAnnotations
 * view-change notifier. onCreate copies six intent extras into the page fields before the base
 * onCreate, then sets the layout. The resulting notification reaches onViewChanged, which binds
 * the WebView and the navigation bar and calls setupWebView. setIntent reloads the extras but does
 * not load the page again.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

public final class WebAct_
  extends WebAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The extras must be in place before setupWebView, which reads url, title, gameId and
    // needComment, and before updateMessageTag, which reads newsId.
    loadIntentExtras();
  }
  
  private void loadIntentExtras() {
    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("WEB_ACT_URL")) {
        this.url = extras.getString("WEB_ACT_URL");
      }
      if (extras.containsKey("WEB_ACT_TITLE")) {
        this.title = extras.getString("WEB_ACT_TITLE");
      }
      if (extras.containsKey("GAME_ID")) {
        this.gameId = extras.getString("GAME_ID");
      }
      if (extras.containsKey("WEB_NEED_COMMENT")) {
        // Absent keys keep the fields' current values; on a first load, this leaves needComment
        // false and the other fields null.
        this.needComment = extras.getBoolean("WEB_NEED_COMMENT");
      }
      if (extras.containsKey("NEWS_ID")) {
        this.newsId = extras.getString("NEWS_ID");
      }
      if (extras.containsKey("SHOW_INFO")) {
        this.showInfo = ((HashMap) extras.getSerializable("SHOW_INFO"));
      }
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap brackets init_ because registration goes to whichever notifier is
    // installed at that moment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.web_act);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    webView = ((WebView) hasViews.findViewById(R.id.webview));
    navBar = ((NewNavigationBar) hasViews.findViewById(R.id.web_nav));
    // setupWebView runs each time the content view is set, after both views are bound.
    setupWebView();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadIntentExtras();
  }

}
