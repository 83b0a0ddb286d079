/*
 * Sets up the sign-in check screen. It reads ACTI_ID and MEMBER_LIST from the launch intent,
 * inflates the layout, binds the nav, checkbox and list, and wires select-all and row taps before
 * building the list. onCreate registers this object with its own notifier while that notifier is
 * current and restores the previous notifier afterwards; the following setContentView then
 * triggers onViewChanged. Because extras are read inside init_, activityId and members are set
 * before setupList runs.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActiSignCheckAct_ extends ActiSignCheckAct
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acti_sign_up_list);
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
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    nav = ((NewNavigationBar) hasViews.findViewById(R.id.acti_sign_up_nav));
    checkAll = ((CheckBox) hasViews.findViewById(R.id.acti_sign_up_cb));
    listView = ((ListView) hasViews.findViewById(R.id.acti_sign_up_listview));
    // The select-all click goes to the row with this id, not to the checkbox bound above.
    View view = hasViews.findViewById(R.id.acti_sign_up_check_all);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          ActiSignCheckAct_.this.toggleAllMembers();
        }

      }
      );
    }
    {
      AdapterView view_ = ((AdapterView<?> ) hasViews.findViewById(R.id.acti_sign_up_listview));
      if (view_!= null) {
        // A row tap passes the row position, which toggleMember uses directly as an index into
        // members.
        view_.setOnItemClickListener(new OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ActiSignCheckAct_.this.toggleMember(position);
          }

        }
        );
      }
    }
    // Runs last, after every view field it uses is bound.
    setupList();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Reading the extras again keeps the fields in step with a replacing intent.
    readIntentExtras();
  }

  private void readIntentExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // A field is overwritten only when its key is present, so a missing extra leaves the earlier
      // value in place.
      if (extras_.containsKey("ACTI_ID")) {
        activityId = extras_.getString("ACTI_ID");
      }
      if (extras_.containsKey("MEMBER_LIST")) {
        members = ((ArrayList<HashMap<String, String>> ) extras_.getSerializable("MEMBER_LIST"));
      }
    }
  }

}
