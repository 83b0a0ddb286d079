/*
 * Android activity subclass that binds GuestJoinCircleAct to its layout through the
 * AndroidAnnotations view-change notifier. onCreate loads the CIRCLE_CODE and CIRCLE_INFO extras
 * into inviteCode and circleInfo before the base onCreate, then sets the layout. The resulting
 * notification reaches onViewChanged, which binds six views, attaches four click listeners and
 * calls refresh. setIntent reloads the extras without refreshing the screen.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuestJoinCircleAct_
  extends GuestJoinCircleAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Loading the extras at this point means refresh later finds circleInfo and inviteCode already
    // filled.
    loadIntentExtras();
  }
  
  private void loadIntentExtras() {
    final Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // Absent keys leave the fields as they were; without CIRCLE_INFO, refresh fetches the circle
      // by inviteCode instead.
      if (extras.containsKey("CIRCLE_CODE")) {
        this.inviteCode = extras.getString("CIRCLE_CODE");
      }
      if (extras.containsKey("CIRCLE_INFO")) {
        this.circleInfo = ((CircleInfo) extras.getSerializable("CIRCLE_INFO"));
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
    // registerOnViewChangedListener registers on the notifier installed at that moment, so this
    // one is swapped in around init_ and the old one restored once the base onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call triggers notifyViewChanged and so onViewChanged; any later setContentView call
    // would run it, and refresh, again.
    setContentView(R.layout.guest_join_circle_act);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    locationView = ((TextView) hasViews.findViewById(R.id.guest_join_circle_location));
    ownerNameView = ((TextView) hasViews.findViewById(R.id.guest_join_circle_owner_name));
    ownerImageView = ((UserImageWithLevelView) hasViews.findViewById(R.id.guest_join_circle_ower_img));
    codeInput = ((EditText) hasViews.findViewById(R.id.guest_join_circle_code));
    briefView = ((TextView) hasViews.findViewById(R.id.guest_join_circle_brief));
    typeView = ((TextView) hasViews.findViewById(R.id.guest_join_circle_type));
    {
      View view = hasViews.findViewById(R.id.guest_join_circle_login);
      // Each listener is attached only when its view exists in the layout.
      if (view!= null) {
        view.setOnClickListener(new GuestJoinCircleSubmitClickListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_circle_search);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinCircleSearchListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_circle_register);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinCircleRegisterListener( this));
      }
    }
    {
      View view = hasViews.findViewById(R.id.guest_join_circle_cancel);
      if (view!= null) {
        view.setOnClickListener(new GuestJoinCircleCancelListener( this));
      }
    }
    // refresh needs codeInput and the circle views bound above, so it runs last.
    refresh();
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    loadIntentExtras();
  }

}
