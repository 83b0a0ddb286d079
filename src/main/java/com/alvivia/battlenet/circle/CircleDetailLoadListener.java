/*
 * Receives the parsed circle detail and stores it on CircleDetailAct2. It appends the detail's
 * member and activity lists to the activity's own lists, then sends message 9 to the activity's
 * handler so the views are bound there.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;

class CircleDetailLoadListener
  implements Response.Listener<CircleDetailInfo>
{
  final CircleDetailAct2 activity;
  
  CircleDetailLoadListener(CircleDetailAct2 activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(CircleDetailInfo detailInfo)
  {
    this.activity.circleDetailInfo = detailInfo;
    this.activity.memberList.addAll(detailInfo.getMember_list());
    this.activity.activityList.addAll(detailInfo.getActivity_list());
    this.activity.handler.sendEmptyMessage(9);
  }
}
