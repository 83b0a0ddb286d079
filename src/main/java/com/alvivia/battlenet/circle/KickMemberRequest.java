/*
 * Builds the POST parameters for removing a member: the circle id from the activity's loaded
 * circleDetailInfo, the member map's "member_id" as kicked_user_id, and UrlHelper's user
 * parameters.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class KickMemberRequest
  extends ApiRequest<Object>
{
  final CircleDetailSettingAct activity;
  final HashMap member;
  
  KickMemberRequest(CircleDetailSettingAct activity, int method, String url, Response.Listener listener, HashMap member)
  {
    super(method, url, listener);
    this.activity = activity;
    this.member = member;
  }
  
  @Override
  protected Map<String, String> getParams()
  {
    // A raw map is used because the raw HashMap member yields Object values.
    Map params = new HashMap();
    params.put("circle_id", this.activity.circleDetailInfo.getCircle_info().getCircle_id());
    params.put("kicked_user_id", this.member.get("member_id"));
    return UrlHelper.addUserParams(params);
  }
}
