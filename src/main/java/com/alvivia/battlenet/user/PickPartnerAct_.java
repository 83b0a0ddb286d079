/*
 * Builds the partner picker. onCreate inflates pick_partner, and the setContentView override then
 * binds the grid and attaches an item-click listener. It finally calls setupViews, which starts
 * loading the partners.
 */
package com.alvivia.battlenet.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alvivia.badminton.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PickPartnerAct_ extends PickPartnerAct implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This instance's notifier is current during initInjection and super.onCreate, and the earlier
    // one is restored afterwards.
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    // gridView stays null until this call triggers onViewChanged.
    setContentView(R.layout.pick_partner);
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
    gridView = ((GridView) finder.findViewById(R.id.pick_partner_gv));
    // Looks up the same grid view again as an AdapterView; the listener is attached only if the
    // view is found.
    AdapterView view_pick_partner_gv = ((AdapterView) finder.findViewById(R.id.pick_partner_gv));
    if (view_pick_partner_gv!= null) {
      view_pick_partner_gv.setOnItemClickListener(new PickPartnerItemClickListener(this));
    }
    // Runs once the grid is bound, because setupViews sets its adapter.
    setupViews();
  }
}
