/*
 * Click listener that only calls openInvite on the CircleDetailAct2_ activity it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailSettingClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2_ activity;
  
  CircleDetailSettingClickListener(CircleDetailAct2_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openInvite();
  }
}
