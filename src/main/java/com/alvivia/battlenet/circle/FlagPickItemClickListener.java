/*
 * Item click handler for CirclFlagPickAct. Position 0 opens the pick dialog; any other position
 * passes the String stored as that item view's tag to returnSysFlag.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class FlagPickItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CirclFlagPickAct activity;
  
  FlagPickItemClickListener(CirclFlagPickAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (position == 0)
    {
      this.activity.showPickDialog();
      return;
    }
    this.activity.returnSysFlag((String)view.getTag());
  }
}
