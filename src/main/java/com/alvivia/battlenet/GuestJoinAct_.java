/*
 * Android activity subclass that wires GuestJoinAct to its layout through the AndroidAnnotations
 * view-change notifier. onCreate reads the ACTI_DETAIL and ACTI_CODE extras into activityInfo and
 * inviteCode before the base onCreate runs, then sets the layout. Every setContentView call
 * notifies onViewChanged, which binds the views, attaches the four click listeners and calls
 * refreshView. setIntent reloads the extras but does not bind the views again.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.ActiCard;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestJoinAct_
  extends GuestJoinAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are copied into fields here, so activityInfo and inviteCode are set before the base
    // onCreate runs.
    loadIntentExtras();
  }
  
  private void loadIntentExtras() {
    // A missing key leaves its field untouched; with no extras at all, both fields keep their
    // earlier values.
    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      if (extras.containsKey("ACTI_DETAIL")) {
        this.activityInfo = ((ActiDetailInfo) extras.getSerializable("ACTI_DETAIL"));
      }
      if (extras.containsKey("ACTI_CODE")) {
        this.inviteCode = extras.getString("ACTI_CODE");
      }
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener registers on whichever notifier is current, so this activity's
    // notifier is installed while init_ runs and the previous one is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires notifyViewChanged and so onViewChanged, which means views are bound
    // only after this call.
    setContentView(R.layout.guest_join_act);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    nickNameView = ((EditText) hasViews.findViewById(R.id.guest_join_nickname));
    avatarImage1 = ((ImageView) hasViews.findViewById(R.id.guest_join_m_img));
    avatarImage2 = ((ImageView) hasViews.findViewById(R.id.guest_join_f_img));
    activityCard = ((ActiCard) hasViews.findViewById(R.id.guest_join_acticard));
    inviteCodeView = ((EditText) hasViews.findViewById(R.id.guest_join_code));
    {
      View view = hasViews.findViewById(R.id.guest_join_f);
      // A view missing from the layout gets no listener, while the field lookups above may still
      // leave null fields.
      if (view!= null) {
        view.setOnClickListener(new GuestJoinFirstClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_m);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinSecondClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_search);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinConfirmClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_cancel);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinCancelClickListener( this));
      }
    }
    // refreshView runs last, after every field and listener above is set.
    refreshView();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadIntentExtras();
  }

}
