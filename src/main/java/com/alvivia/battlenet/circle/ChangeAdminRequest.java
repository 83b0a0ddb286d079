/*
 * Builds the POST parameters for the admin change: the circle id from the setting activity's
 * loaded circleDetailInfo, the new admin from the member map's "member_id", and the user
 * parameters that UrlHelper adds.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ChangeAdminRequest
  extends ApiRequest<Object>
{
  final ChangeAdminClickListener clickListener;
  
  ChangeAdminRequest(ChangeAdminClickListener clickListener, int method, String url, Response.Listener listener)
  {
    super(method, url, listener);
    this.clickListener = clickListener;
  }
  
  @Override
  protected Map<String, String> getParams()
  {
    // A raw map is used because the raw HashMap member returns Object values.
    Map params = new HashMap();
    params.put("circle_id", this.clickListener.activity.circleDetailInfo.getCircle_info().getCircle_id());
    params.put("new_admin_id", this.clickListener.member.get("member_id"));
    return UrlHelper.addUserParams(params);
  }
}
