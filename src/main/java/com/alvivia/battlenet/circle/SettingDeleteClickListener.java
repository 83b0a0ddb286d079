/*
 * Click listener that only calls pickMember on the CircleDetailSettingAct_ activity it was built
 * with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SettingDeleteClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct_ activity;
  
  SettingDeleteClickListener(CircleDetailSettingAct_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.pickMember();
  }
}
