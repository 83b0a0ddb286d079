/*
 * Click listener bound to a single ActiInfo; on click it passes that item to openActivityDetail on
 * the CircleDetailAct2 it was built with.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.acti.vo.ActiInfo;

class ActiItemClickListener
  implements View.OnClickListener
{
  final CircleDetailAct2 activity;
  final ActiInfo info;
  
  ActiItemClickListener(CircleDetailAct2 activity, ActiInfo info)
  {
    this.activity = activity;
    this.info = info;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openActivityDetail(this.info);
  }
}
