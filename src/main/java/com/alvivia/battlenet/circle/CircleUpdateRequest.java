/*
 * Builds the parameters for saving circle settings. Most values are read from
 * CircleDetailSettingAct when the body is built, not when the request is created. The name is the
 * exception, since it is fixed at construction.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

class CircleUpdateRequest
  extends ApiRequest<Object>
{
  final CircleDetailSettingAct activity;
  final String circleName;
  
  CircleUpdateRequest(CircleDetailSettingAct activity, int method, String url, Response.Listener listener, String circleName)
  {
    super(method, url, listener);
    this.activity = activity;
    this.circleName = circleName;
  }
  
  @Override
  protected Map<String, String> getParams()
  {
    Map<String, String> params = new HashMap<String, String>();
    params.put("name", this.circleName);
    params.put("circle_id", this.activity.circleDetailInfo.getCircle_info().getCircle_id());
    // home_id, permission_rule and local_pic_name are sent only when set. A null court or an empty
    // string leaves that key out entirely.
    if (this.activity.selectedCourt != null) {
      params.put("home_id", this.activity.selectedCourt.getId());
    }
    if (!TextUtils.isEmpty(this.activity.permission)) {
      params.put("permission_rule", this.activity.permission);
    }
    // The introduction is always sent, even when its text is empty.
    params.put("introduction", this.activity.introductionText.getText().toString());
    if (!TextUtils.isEmpty(this.activity.flagResName)) {
      params.put("local_pic_name", this.activity.flagResName);
    }
    // Logs the parameters before UrlHelper adds the user ones.
    LogUtil.debugTagged("CircleDetailSettingAct", params.toString());
    return UrlHelper.addUserParams(params);
  }
}
