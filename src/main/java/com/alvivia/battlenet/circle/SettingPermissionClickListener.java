/*
 * Click listener that only calls pickFlag on the CircleDetailSettingAct_ activity it was built
 * with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SettingPermissionClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct_ activity;
  
  SettingPermissionClickListener(CircleDetailSettingAct_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.pickFlag();
  }
}
