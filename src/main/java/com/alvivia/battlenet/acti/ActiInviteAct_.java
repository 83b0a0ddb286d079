/*
 * Wires ActiInviteAct to its intent and layout: the ACTI_DETAIL extra becomes actiDetail, the key,
 * navigation and card views are bound, and the two invite buttons call shareInvite and
 * openInviteTennis. Setting the layout in onCreate triggers onViewChanged, which ends with
 * refreshInvite, so the code request starts once views and extras are in place.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiInviteAct_
  extends ActiInviteAct
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void initInjection(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras()
  {
    // Only ACTI_DETAIL is read; without it actiDetail stays null, and refreshInvite does not check
    // for that.
    Bundle localBundle = getIntent().getExtras();
    if ((localBundle != null) && (localBundle.containsKey("ACTI_DETAIL")))
      this.actiDetail = ((ActiDetailInfo)localBundle.getSerializable("ACTI_DETAIL"));
  }

  public void onViewChanged(HasViews hasViews)
  {
    this.inviteKeyView = ((TextView)hasViews.findViewById(R.id.acti_invite_key));
    this.navBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_invate_nav));
    this.actiCard = ((ActiCard)hasViews.findViewById(R.id.acti_invite_card));
    // Buttons missing from the layout are skipped instead of being given listeners.
    View localView2 = hasViews.findViewById(R.id.invate_in_friends);
    if (localView2 != null)
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiInviteAct_.this.shareInvite();
        }
      });
    View localView3 = hasViews.findViewById(R.id.invate_out_friends);
    if (localView3 != null)
      localView3.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiInviteAct_.this.openInviteTennis();
        }
      });
    // Called after all bindings, so the card field is set when refreshInvite fills it.
    refreshInvite();
  }

  public void onCreate(Bundle paramBundle)
  {
    // The temporary notifier swap lets initInjection register this activity for the view callback;
    // the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initInjection(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acti_invite_act);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewHelper.notifyViewChanged(this);
  }

  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewHelper.notifyViewChanged(this);
  }

  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewHelper.notifyViewChanged(this);
  }

  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Updates actiDetail from the new intent but does not reload the invite code.
    readIntentExtras();
  }
}
