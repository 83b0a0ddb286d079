/*
 * Click listener that only calls modifyCircleInfo on the CircleDetailSettingAct activity it was
 * built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class SettingSaveClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct activity;
  
  SettingSaveClickListener(CircleDetailSettingAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.modifyCircleInfo();
  }
}
