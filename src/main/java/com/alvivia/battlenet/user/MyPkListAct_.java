/*
 * Builds the match-history screen. onCreate inflates my_pk_list_act, and the setContentView
 * override then binds the list, name and portrait views into the parent's fields. It finally calls
 * setupViews, which also starts loading the list.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPkListAct_ extends MyPkListAct implements HasViews, OnViewChangedListener {
  /**
   * Each instance has its own notifier, and layout changes reach onViewChanged through it.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Makes this notifier current while initInjection and super.onCreate run, then restores the
    // previous one.
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    setContentView(R.layout.my_pk_list_act);
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every overload notifies after setting the content, so the views are rebound whenever the
    // content is replaced.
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
    listView = ((XListView) finder.findViewById(R.id.my_pk_list_listview));
    nameView = ((TextView) finder.findViewById(R.id.my_pk_list_name));
    portrait = ((UserImageWithLevelView) finder.findViewById(R.id.my_pk_list_img));
    // Runs after all three fields are set, because setupViews uses them.
    setupViews();
  }
}
