/*
 * Click listener that only calls openSettings on the CircleDetailAct2_ activity it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailRefreshClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2_ activity;
  
  CircleDetailRefreshClickListener(CircleDetailAct2_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openSettings();
  }
}
