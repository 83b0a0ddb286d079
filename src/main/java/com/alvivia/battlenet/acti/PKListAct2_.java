/*
 * Binds PKListAct2 to its intent and layout. onCreate reads the ACTI_DETAIL and ACTI_ID extras,
 * then sets the layout; the setContentView override triggers onViewChanged, which looks up every
 * view field, attaches the two add-match listeners and finally calls init. The order matters
 * because init and the calls it makes use actiId, actiDetail and the view fields. onActivityResult
 * sends request code 801 to onScoreResult.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PKListAct2_
  extends PKListAct2
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public PKListAct2_()
  {
  }

  /**
   * Registers this object with the notifier onCreate has just made current, so the later
   * notifyViewChanged reaches onViewChanged.
   */
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectExtras_();
  }

  /**
   * Missing extras leave the fields unchanged; without ACTI_DETAIL, init fetches the detail using
   * actiId.
   */
  private void injectExtras_()
  {
    Bundle extras_ = getIntent().getExtras();
    if ((extras_ != null)) {
      if (extras_.containsKey("ACTI_DETAIL")) {
        this.actiDetail = ((ActiDetailInfo)extras_.getSerializable("ACTI_DETAIL"));
      }
      if (extras_.containsKey("ACTI_ID")) {
        this.actiId = extras_.getString("ACTI_ID");
      }
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // This object's own notifier is current only around init_ and super.onCreate, and the previous
    // one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after super.onCreate; through the override below it triggers onViewChanged and
    // therefore init, still within onCreate.
    setContentView(R.layout.pk_list_act2);
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view) {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * A replacement intent re-reads the extras into the same fields; no views are rebuilt and no
   * data is reloaded here.
   */
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.layout34 = ((LinearLayout)hasViews.findViewById(R.id.pk_list_main_34));
    this.mainLayout = ((LinearLayout)hasViews.findViewById(R.id.pk_list_main));
    this.title5 = ((TextView)hasViews.findViewById(R.id.pk_list_main_5_title));
    this.viewPagerContainer = hasViews.findViewById(R.id.pk_list_vp_fl);
    this.layout5 = ((LinearLayout)hasViews.findViewById(R.id.pk_list_main_5));
    this.pointContainer = ((LinearLayout)hasViews.findViewById(R.id.pk_list_point));
    this.viewPager = ((ViewPager)hasViews.findViewById(R.id.pk_list_vp));
    this.title34 = ((TextView)hasViews.findViewById(R.id.pk_list_main_34_title));
    this.navBar = ((NewNavigationBar)hasViews.findViewById(R.id.pk_list_nav));
    this.layout1 = ((LinearLayout)hasViews.findViewById(R.id.pk_list_main_1));
    this.title1 = ((TextView)hasViews.findViewById(R.id.pk_list_main_1_title));
    this.addButtonLayout = hasViews.findViewById(R.id.pk_list_add_ll);

    // Either add button may be absent from the layout; a missing one is skipped instead of causing
    // a null dereference.
    View view = hasViews.findViewById(R.id.pk_list_add_1);
    if (view != null)
      view.setOnClickListener(new AddPkClickListener1(this));
    view = hasViews.findViewById(R.id.pk_list_add_2);
    if (view != null)
      view.setOnClickListener(new AddPkClickListener2(this));
    // Called last, after every view field is assigned, because it uses viewPager and starts loads
    // whose results fill the sections.
    init();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 801 is handled here; any other code goes to the superclass alone.
    switch (requestCode) {
    case 801:
      onScoreResult(resultCode);
      break;
    }
  }
}
