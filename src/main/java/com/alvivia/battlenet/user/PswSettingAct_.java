/*
 * Builds the password form. onCreate inflates psw_setting, and the setContentView override then
 * binds the three SettingItemView fields and the navigation bar. It finally calls setupNavigation.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PswSettingAct_ extends PswSettingAct implements HasViews, OnViewChangedListener {
  /**
   * Each instance has its own notifier, which routes content changes to onViewChanged.
   */
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this notifier while initInjection and super.onCreate run so the listener
    // registration lands here, then restores the previous one.
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    // Every form field is null until this call.
    setContentView(R.layout.psw_setting);
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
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
    confirmPasswordItem = ((SettingItemView) finder.findViewById(R.id.psw_setting_confirm));
    oldPasswordItem = ((SettingItemView) finder.findViewById(R.id.psw_setting_old));
    navBar = ((NavigationBar) finder.findViewById(R.id.psw_setting_nav));
    newPasswordItem = ((SettingItemView) finder.findViewById(R.id.psw_setting_new));
    // Must come after navBar is bound, because setupNavigation calls it.
    setupNavigation();
  }
}
