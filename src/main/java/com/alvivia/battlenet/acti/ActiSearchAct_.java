/*
 * Sets up the search screen: it inflates the layout, binds the views to the parent's fields, wires
 * the four buttons and then starts the nearby load. onCreate registers this object with its own
 * notifier while that notifier is current, and restores the previous one after super.onCreate.
 * Each setContentView overload then fires onViewChanged, so any later call to one of them binds
 * the views again and repeats the nearby load.
 */
package com.alvivia.battlenet.acti;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiSearchAct_ extends ActiSearchAct
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap must surround init_, because registration attaches this listener to whichever
    // notifier is current at that moment.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored; the call still reaches onViewChanged because the
    // overload notifies this object's own notifier directly.
    setContentView(R.layout.acti_search_act);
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

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Views are bound before any click listener is set and before the load, because onSearchClick,
    // openDetail and the response handling read these fields.
    cardll = hasViews.findViewById(R.id.acti_search_result_card_ll);
    list = ((LinearLayout) hasViews.findViewById(R.id.acti_search_result_list));
    listll = hasViews.findViewById(R.id.acti_search_result_list_ll);
    nav = ((NewNavigationBar) hasViews.findViewById(R.id.acti_search_nav));
    btn = ((ImageView) hasViews.findViewById(R.id.acti_search_btn));
    codeView = hasViews.findViewById(R.id.acti_search_code_fl);
    code = ((EditText) hasViews.findViewById(R.id.acti_search_code));
    card = ((ActiCard) hasViews.findViewById(R.id.acti_search_card));
    View view = hasViews.findViewById(R.id.acti_search_btn);
    // A listener is attached only when the layout contains the view, so a missing id leaves that
    // button inert instead of throwing.
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          ActiSearchAct_.this.onSearchClick();
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.acti_search_detail);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          ActiSearchAct_.this.openDetail();
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.acti_search_code_btn);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          ActiSearchAct_.this.toggleCodeLayout();
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.acti_search_filter_btn);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          ActiSearchAct_.this.showFilterDialog();
        }

      }
      );
    }
    // Starts the nearby request last, once every field it touches is bound.
    loadNearbyActivities();
  }

}
