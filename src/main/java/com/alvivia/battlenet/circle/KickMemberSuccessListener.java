/*
 * After a successful kick, shows a toast, removes the member map from the activity's memberData
 * and refreshes memberAdapter so the row disappears.
 */
package com.alvivia.battlenet.circle;

import java.util.HashMap;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class KickMemberSuccessListener
  implements Response.Listener<Object>
{
  final CircleDetailSettingAct activity;
  final HashMap member;
  
  KickMemberSuccessListener(CircleDetailSettingAct activity, HashMap member)
  {
    this.activity = activity;
    this.member = member;
  }
  
  @Override
  public void onResponse(Object response)
  {
    DialogUtils.showToast("踢除成功");
    // List.remove compares with equals, so it drops the first map whose contents equal this one.
    this.activity.memberData.remove(this.member);
    this.activity.memberAdapter.notifyDataSetChanged();
  }
}
