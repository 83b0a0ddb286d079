/*
 * Click listener that only calls onJoinClick on the CircleDetailAct2_ activity it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailOpenClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2_ activity;
  
  CircleDetailOpenClickListener(CircleDetailAct2_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.onJoinClick();
  }
}
