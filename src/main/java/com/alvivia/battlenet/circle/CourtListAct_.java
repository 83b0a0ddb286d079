/*
 * Subclass of CourtListAct that binds its views and click handlers through the AndroidAnnotations
 * view notifier. onCreate registers this instance with its own holder, runs the parent's onCreate,
 * then sets the court_list_act layout. Every setContentView overload tells the holder, which calls
 * onViewChanged. onViewChanged looks up the views, attaches the search and item listeners, and
 * finally runs setupViews.
 */
package com.alvivia.battlenet.circle;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CourtListAct_
  extends CourtListAct
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier; only listeners registered while it is installed during onCreate receive
   * its view-change calls.
   */
  private final OnViewChangedNotifier holder = new OnViewChangedNotifier();
  
  private void initAnnotations(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.infoPanel = ((LinearLayout)hasViews.findViewById(R.id.court_list_ll));
    this.listView = ((ListView)hasViews.findViewById(R.id.court_list));
    this.search = ((TextView)hasViews.findViewById(R.id.court_list_keyword));
    this.mMapView = ((MapView)hasViews.findViewById(R.id.court_map));
    this.navBar = ((NewNavigationBar)hasViews.findViewById(R.id.court_list_nav));
    View searchView = hasViews.findViewById(R.id.court_list_search);
    // A layout without the search view or the list gets no listener instead of failing.
    if (searchView != null) {
      searchView.setOnClickListener(new CourtListClickC(this));
    }
    // This is the same view as listView above, looked up again to attach the item click listener.
    AdapterView adapterView = (AdapterView)hasViews.findViewById(R.id.court_list);
    if (adapterView != null) {
      adapterView.setOnItemClickListener(new CourtListItemClickListener(this));
    }
    setupViews();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration goes to whichever notifier is current, so this one is swapped in first and the
    // previous one is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.holder);
    initAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.court_list_act);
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
}
