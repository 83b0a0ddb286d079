/*
 * Wires up the user-data screen. On creation it reads the target user id and nickname from the
 * launching intent and inflates the user_mydata layout. It then binds the views into the parent's
 * fields, attaches the two button click listeners and runs initView. Every setContentView overload
 * re-runs this binding, so views are looked up again whenever the content is replaced.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataAct_ extends MyDataAct implements HasViews, OnViewChangedListener {
  /**
   * Each instance has its own notifier, and onViewChanged is reached only through notifications
   * sent from it.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this instance's notifier the current one so the listener registered in initInjection
    // lands here. The previous notifier is restored right after super.onCreate, before the layout
    // is set.
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    // Goes through the setContentView override below, which triggers onViewChanged; until this
    // line every view field is null.
    setContentView(R.layout.user_mydata);
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    loadExtras();
  }

  /**
   * Each key is read only when it is present, so a missing key leaves targetUserId or
   * targetNickname at its earlier value. An intent with no extras at all leaves both untouched.
   */
  private void loadExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("TARGET_USERID")) {
        targetUserId = extras.getString("TARGET_USERID");
      }
      if (extras.containsKey("TARGET_NICKNAME")) {
        targetNickname = extras.getString("TARGET_NICKNAME");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extras again keeps the target fields in step with the newest intent.
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injectionHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injectionHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injectionHelper.notifyViewChanged((HasViews) this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // findViewById returns null for an id that is not in the layout, so any of these fields can
    // end up null.
    messageButton = ((TextView) finder.findViewById(R.id.user_mydata_team_btn));
    userImage = ((UserImageWithLevelView) finder.findViewById(R.id.user_mydata_portrait));
    recentWinRatioText = ((TextView) finder.findViewById(R.id.user_mydata_recent_win_ratio));
    totalBattleText = ((TextView) finder.findViewById(R.id.user_mydata_total_battle_count));
    winningStreakText = ((TextView) finder.findViewById(R.id.user_mydata_best_winning_streak));
    totalWinText = ((TextView) finder.findViewById(R.id.user_mydata_total_win_count));
    nicknameText = ((TextView) finder.findViewById(R.id.user_mydata_name));
    navigationBar = ((NewNavigationBar) finder.findViewById(R.id.user_mydata_nav));
    inviteButton = ((TextView) finder.findViewById(R.id.user_mydata_pk_record_btn));
    // This is the same view as messageButton; the listener is attached only when the view exists.
    View view_user_mydata_team_btn = finder.findViewById(R.id.user_mydata_team_btn);
    if (view_user_mydata_team_btn!= null) {
      view_user_mydata_team_btn.setOnClickListener(new MyDataActionClickListener(this));
    }
    View view_user_mydata_pk_record_btn = finder.findViewById(R.id.user_mydata_pk_record_btn);
    if (view_user_mydata_pk_record_btn!= null) {
      view_user_mydata_pk_record_btn.setOnClickListener(new MyDataSecondaryClickListener(this));
    }
    // Runs last so that initView sees every bound field.
    initView();
  }
}
