/*
 * Click listener that passes the clicked view on to onPermissionClick of the
 * CircleDetailSettingAct_ it holds.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SettingHomeClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct_ activity;
  
  SettingHomeClickListener(CircleDetailSettingAct_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.onPermissionClick(view);
  }
}
