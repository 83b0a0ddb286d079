/*
 * Builds the partner-stats screen. onCreate inflates my_data_with_parter_act, binds the views into
 * the parent's fields, attaches a click listener to the partner avatar and calls setupViews.
 * onActivityResult passes the picker's result, returned under request code 901, to loadPartner.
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
import com.alvivia.battlenet.widget.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataWithParterAct_ extends MyDataWithParterAct implements HasViews, OnViewChangedListener {
  private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registrations made during initInjection and super.onCreate go to this instance's notifier.
    // The previous notifier is restored before the layout is set.
    OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
    // Triggers onViewChanged through the override below; until then the view fields are null.
    setContentView(R.layout.my_data_with_parter_act);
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
    navBar = ((NewNavigationBar) finder.findViewById(R.id.my_data_with_parter_nav));
    listView = ((XListView) finder.findViewById(R.id.my_pk_list_parter_listview));
    partnerNameView = ((TextView) finder.findViewById(R.id.my_data_with_parter_parter_name));
    portrait = ((UserImageWithLevelView) finder.findViewById(R.id.my_data_with_parter_img));
    partnerPortrait = ((UserImageWithLevelView) finder.findViewById(R.id.my_data_with_parter_parter_img));
    battleCountView = ((TextView) finder.findViewById(R.id.my_data_with_parter_parter_count));
    nameView = ((TextView) finder.findViewById(R.id.my_data_with_parter_name));
    winRatioView = ((TextView) finder.findViewById(R.id.my_data_with_parter_parter_ratio));
    View view_my_data_with_parter_parter_img = finder.findViewById(R.id.my_data_with_parter_parter_img);
    // The listener is attached only when the partner avatar exists in the layout.
    if (view_my_data_with_parter_parter_img!= null) {
      view_my_data_with_parter_parter_img.setOnClickListener(new MyDataWithParterSecondaryClickListener(this));
    }
    // Called only after every field is bound, because setupViews dereferences them.
    setupViews();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result code is not checked, so loadPartner also runs when a pick is cancelled and relies
    // on its own null checks.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 901:
        loadPartner(data);
        break;
      default:
        break;
    }
  }
}
