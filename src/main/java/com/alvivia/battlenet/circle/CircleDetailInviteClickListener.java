/*
 * Click listener that only calls followCircle on the CircleDetailAct2_ activity it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleDetailInviteClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2_ activity;
  
  CircleDetailInviteClickListener(CircleDetailAct2_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.followCircle();
  }
}
