/*
 * Subclass of JoinDetailAct that reads the CircleInfo extra and binds the views. onCreate loads
 * the extra, registers with this instance's notifier around the parent's onCreate, then sets
 * join_detail_act. Each setContentView overload fires the notifier, whose onViewChanged looks up
 * every view, attaches JoinApplyClick to the join button and calls refreshViews.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.widget.NavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class JoinDetailAct_
  extends JoinDetailAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier holder = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras load before the layout is set, so circleInfo is ready when onViewChanged reaches
    // refreshViews.
    loadExtras();
  }
  
  private void loadExtras()
  {
    Bundle extras = getIntent().getExtras();
    // Without a "CIRCLE_INFO" extra, circleInfo keeps its previous value, which is null on first
    // creation, and refreshViews would then throw.
    if ((extras != null) && (extras.containsKey("CIRCLE_INFO"))) {
      this.circleInfo = ((CircleInfo)extras.getSerializable("CIRCLE_INFO"));
    }
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.joinButton = ((Button)hasViews.findViewById(R.id.join_detail_join_btn));
    this.joinMsg = ((EditText)hasViews.findViewById(R.id.join_detail_join_msg));
    this.idView = ((TextView)hasViews.findViewById(R.id.join_detail_id));
    this.homeView = ((TextView)hasViews.findViewById(R.id.join_detail_home));
    this.nameView = ((TextView)hasViews.findViewById(R.id.join_detail_name));
    this.introView = ((TextView)hasViews.findViewById(R.id.join_detail_introduction));
    this.memberCountView = ((TextView)hasViews.findViewById(R.id.join_detail_member_count));
    this.navigationBar = ((NavigationBar)hasViews.findViewById(R.id.join_detail_nav));
    this.hasJoinText = ((TextView)hasViews.findViewById(R.id.join_detail_has_join_text));
    // This is the same view as joinButton, fetched again to attach the click listener; a layout
    // without it gets no listener.
    View joinView = hasViews.findViewById(R.id.join_detail_join_btn);
    if (joinView != null) {
      joinView.setOnClickListener(new JoinApplyClick(this));
    }
    refreshViews();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listener registration goes to the current notifier, so this instance's holder is installed
    // first and the earlier one is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.holder);
    initAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.join_detail_act);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    this.holder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.holder.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.holder.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    // Only circleInfo is reloaded here; the views keep showing the old circle until refreshViews
    // runs again.
    super.setIntent(intent);
    loadExtras();
  }
}
