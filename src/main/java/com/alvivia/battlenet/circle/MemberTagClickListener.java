/*
 * Reads the member map stored as the clicked view's tag and passes it to confirmKickMember on
 * CircleDetailSettingAct.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import java.util.HashMap;

class MemberTagClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct activity;
  
  MemberTagClickListener(CircleDetailSettingAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    HashMap member = (HashMap)view.getTag();
    this.activity.confirmKickMember(member);
  }
}
