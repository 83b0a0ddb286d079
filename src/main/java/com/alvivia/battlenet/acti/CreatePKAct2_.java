/*
 * Sets up the match creation screen. It reads ACTI_ID and PK_TYPE from the launch intent, inflates
 * the layout and binds the six slot images, their names, the nav and the player grid. It sends all
 * six slot clicks to onSlotClick and grid taps to onParticipantClick, then calls initSlots.
 * onCreate registers this object with its own notifier while that notifier is current and restores
 * the previous notifier afterwards; the following setContentView triggers onViewChanged. Results
 * for request code 401, used by the virtual user screen, go to onVirtualUserCreated.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreatePKAct2_ extends CreatePKAct2
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.create_pk_act2);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Dispatch depends only on the request code; the result code is not checked, and a null intent
    // is handled by onVirtualUserCreated.
    switch (requestCode) {
      case 401:
        onVirtualUserCreated(data);
        break;
      default:
        break;
    }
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
    // Extras are read before super.onCreate and before the views are bound, so pkType and
    // activityId are set when initSlots reads them.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Binding order does not matter here, since nothing reads the fields until initSlots runs at
    // the end.
    d21 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_d_2_img));
    s2n = ((TextView) hasViews.findViewById(R.id.create_pk_s_2_name));
    s1n = ((TextView) hasViews.findViewById(R.id.create_pk_s_1_name));
    doubleLayout = hasViews.findViewById(R.id.create_pk_d_ll);
    playerGv = ((GridView) hasViews.findViewById(R.id.user_group_gv));
    d12n = ((TextView) hasViews.findViewById(R.id.create_pk_d_1a_name));
    d21n = ((TextView) hasViews.findViewById(R.id.create_pk_d_2_name));
    nav = ((NewNavigationBar) hasViews.findViewById(R.id.create_pk_nav));
    s1 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_s_1_img));
    d11 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_d_1_img));
    d12 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_d_1a_img));
    s2 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_s_2_img));
    singleLayout = hasViews.findViewById(R.id.create_pk_s_ll);
    d11n = ((TextView) hasViews.findViewById(R.id.create_pk_d_1_name));
    d22 = ((UserImageWithLevelView) hasViews.findViewById(R.id.create_pk_d_2a_img));
    d22n = ((TextView) hasViews.findViewById(R.id.create_pk_d_2a_name));
    // Each of the six slot listeners passes the clicked view, and onSlotClick picks the slot index
    // from the view's id.
    View view = hasViews.findViewById(R.id.create_pk_d_1_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.create_pk_d_1a_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.create_pk_d_2_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.create_pk_d_2a_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.create_pk_s_1_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    view = hasViews.findViewById(R.id.create_pk_s_2_img);
    if (view!= null) {
      view.setOnClickListener(new OnClickListener() {

        @Override
        public void onClick(View view) {
          CreatePKAct2_.this.onSlotClick(view);
        }

      }
      );
    }
    {
      AdapterView view_ = ((AdapterView<?> ) hasViews.findViewById(R.id.user_group_gv));
      if (view_!= null) {
        // The grid position is used directly as an index into players, so the adapter's order must
        // match that list.
        view_.setOnItemClickListener(new OnItemClickListener() {

          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CreatePKAct2_.this.onParticipantClick(position);
          }

        }
        );
      }
    }
    // Runs last because it builds the slot arrays from the fields bound above and starts the
    // participant load.
    initSlots();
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
      // A field is set only when its key is present; without PK_TYPE, pkType stays 0 and the
      // screen uses the doubles layout.
      if (extras_.containsKey("ACTI_ID")) {
        activityId = extras_.getString("ACTI_ID");
      }
      if (extras_.containsKey("PK_TYPE")) {
        pkType = extras_.getInt("PK_TYPE");
      }
    }
  }

}
