/*
 * Click listener that only calls pickCourt on the CircleDetailSettingAct_ activity it was built
 * with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SettingExitConfirmClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct_ activity;
  
  SettingExitConfirmClickListener(CircleDetailSettingAct_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.pickCourt();
  }
}
