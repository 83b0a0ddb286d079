/*
 * Builds POST parameters that hold only the circle id, taken from the owner listener's activity's
 * circleDetailInfo, plus the user parameters from UrlHelper.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleIdRequest
  extends ApiRequest<Object>
{
  final CircleQuitClickListener owner;
  
  CircleIdRequest(CircleQuitClickListener owner, int method, String url, Response.Listener listener)
  {
    super(method, url, listener);
    this.owner = owner;
  }
  
  @Override
  protected Map<String, String> getParams()
  {
    Map<String, String> params = new HashMap<String, String>();
    // circleDetailInfo and its circle info must already be loaded, or this throws
    // NullPointerException when the body is built.
    params.put("circle_id", this.owner.activity.circleDetailInfo.getCircle_info().getCircle_id());
    return UrlHelper.addUserParams(params);
  }
}
