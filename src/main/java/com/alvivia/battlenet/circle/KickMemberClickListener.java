/*
 * Dialog button handler bound to one member map. On click it closes the open dialog, then passes
 * that same map to CircleDetailSettingAct.kickMember.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class KickMemberClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct activity;
  final HashMap member;
  
  KickMemberClickListener(CircleDetailSettingAct activity, HashMap member)
  {
    this.activity = activity;
    this.member = member;
  }
  
  @Override
  public void onClick(View view)
  {
    DialogUtils.dismissDialog();
    this.activity.kickMember(this.member);
  }
}
