/*
 * On click, closes any open dialog, shows progress and queues a POST that makes the given member
 * the circle's admin. ChangeAdminRequest supplies the parameters and ChangeAdminSuccessListener
 * updates the screen.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class ChangeAdminClickListener
  implements View.OnClickListener
{
  final CircleDetailSettingAct activity;
  final HashMap member;
  
  ChangeAdminClickListener(CircleDetailSettingAct activity, HashMap member)
  {
    this.activity = activity;
    this.member = member;
  }
  
  @Override
  public void onClick(View view)
  {
    DialogUtils.dismissDialog();
    DialogUtils.showProgress(this.activity);
    ApiRequest<Object> request = new ChangeAdminRequest(this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/circle/change_admin", new ChangeAdminSuccessListener(this));
    // Tagging lets the queue cancel this request together with others under the same tag through
    // cancelAll.
    request.setTag("CircleDetailSettingAct");
    BNApplication.getRequestQueue().add(request);
  }
}
