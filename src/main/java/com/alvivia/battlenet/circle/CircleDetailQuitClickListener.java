/*
 * Click listener that only calls confirmQuit on the CircleDetailAct2_ activity it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailQuitClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2_ activity;
  
  CircleDetailQuitClickListener(CircleDetailAct2_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.confirmQuit();
  }
}
