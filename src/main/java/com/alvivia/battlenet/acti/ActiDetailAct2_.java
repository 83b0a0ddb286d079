/*
 * Completes ActiDetailAct2 with its wiring: intent extras are copied into fields, views are looked
 * up by id, click handlers are attached, and result codes are dispatched. onCreate installs its
 * own OnViewChangedNotifier while initInjection registers this class and reads the extras, then
 * restores the previous notifier and sets the layout. setContentView then notifies onViewChanged,
 * which binds the view fields and listeners before calling loadData, so loadData sees a bound
 * navigation bar and button row. setIntent reads the extras again but does not reload data.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiDetailAct2_
  extends ActiDetailAct2
  implements HasViews, OnViewChangedListener
{
  /**
   * Holds the listener registered in initInjection and calls it from each setContentView overload.
   */
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  private void initInjection(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  private void loadExtras()
  {
    // A field changes only when its key is present, so keys missing from a later intent leave
    // earlier values in place.
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      if (localBundle.containsKey("IS_FROM_GUEST"))
        this.isFromGuest = localBundle.getBoolean("IS_FROM_GUEST");
      if (localBundle.containsKey("ACTI_DETAIL"))
        this.actiDetail = ((ActiDetailInfo)localBundle.getSerializable("ACTI_DETAIL"));
      if (localBundle.containsKey("ACTI_ID"))
        this.actiId = localBundle.getString("ACTI_ID");
      if (localBundle.containsKey("ACTI_INFO"))
        this.actiInfo = ((ActiInfo)localBundle.getSerializable("ACTI_INFO"));
    }
  }

  public void onViewChanged(HasViews hasViews)
  {
    // A view missing from the layout leaves its field null; a missing clickable view below gets no
    // listener.
    this.memberGroup = ((UserGroupView)hasViews.findViewById(R.id.acti_detail_usergroup1));
    this.spectatorGroup = ((UserGroupView)hasViews.findViewById(R.id.acti_detail_usergroup2));
    this.myImage = ((UserImageWithLevelView)hasViews.findViewById(R.id.acti_detail_my_img));
    this.myName = ((TextView)hasViews.findViewById(R.id.acti_detail_my_name));
    this.moneyText = ((TextView)hasViews.findViewById(R.id.acti_detail_money));
    this.actiCard = ((ActiCard)hasViews.findViewById(R.id.acti_detail_card));
    this.navBar = ((NewNavigationBar)hasViews.findViewById(R.id.acti_detail_nav));
    this.moneyIcon = ((ImageView)hasViews.findViewById(R.id.acti_detail_money_icon));
    this.buttonLayout = ((LinearLayout)hasViews.findViewById(R.id.acti_detail_btn_ll));
    this.moneyLayout = hasViews.findViewById(R.id.acti_detail_money_ll);
    View localView2 = hasViews.findViewById(R.id.acti_detail_sign_in);
    if (localView2 != null)
      localView2.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.signIn();
        }
      });
    View localView3 = hasViews.findViewById(R.id.acti_detail_sign_up);
    if (localView3 != null)
      localView3.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.signUp();
        }
      });
    View localView4 = hasViews.findViewById(R.id.acti_detail_enter);
    if (localView4 != null)
      localView4.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.openPkList();
        }
      });
    View localView5 = hasViews.findViewById(R.id.acti_detail_review);
    if (localView5 != null)
      localView5.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.onPkClick();
        }
      });
    // The cost row is the toggle: tapping it shows or hides the cost detail.
    View localView6 = hasViews.findViewById(R.id.acti_detail_money_ll);
    if (localView6 != null)
      localView6.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.toggleCostDetail();
        }
      });
    View localView7 = hasViews.findViewById(R.id.acti_detail_start);
    if (localView7 != null)
      localView7.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.confirmStart();
        }
      });
    View localView8 = hasViews.findViewById(R.id.acti_detail_invite);
    if (localView8 != null)
      localView8.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.openInvite();
        }
      });
    View localView9 = hasViews.findViewById(R.id.acti_detail_spectator);
    if (localView9 != null)
      localView9.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.spectate();
        }
      });
    View localView10 = hasViews.findViewById(R.id.acti_detail_stop);
    if (localView10 != null)
      localView10.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.confirmStop();
        }
      });
    // The whatfuck button closes the screen.
    View localView11 = hasViews.findViewById(R.id.acti_detail_whatfuck);
    if (localView11 != null)
      localView11.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.exit();
        }
      });
    // add_pk and check both open the sign-check screen.
    View localView12 = hasViews.findViewById(R.id.acti_detail_add_pk);
    if (localView12 != null)
      localView12.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.openSignCheck();
        }
      });
    View localView13 = hasViews.findViewById(R.id.acti_detail_check);
    if (localView13 != null)
      localView13.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          ActiDetailAct2_.this.openSignCheck();
        }
      });
    // Runs last, so every field and listener above is bound before any request or navigation bar
    // setup.
    loadData();
  }

  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
	  super.onActivityResult(paramInt1, paramInt2, paramIntent);
	  // Request code 10009 comes from openEdit and 9 from openSignCheck; other codes are ignored
	  // here.
	  switch (paramInt1)
    {
    default:
      break;
	case 10009:
    	onEditResult(paramInt2, paramIntent);
    	break;
    case 9:
	    reloadParticipants();
	    break;
    }
  }

  public void onCreate(Bundle paramBundle)
  {
    // The swap makes the registration in initInjection attach to this activity's notifier; the
    // previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
    initInjection(paramBundle);
    // Extras are read before super.onCreate, so the fields are set before the layout is set.
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.acti_detail_act2);
  }

  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each overload notifies after the content is set, which runs onViewChanged.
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
    // Only the fields are updated; nothing reloads, so the screen keeps showing data from the
    // earlier extras.
    loadExtras();
  }
}
