/*
 * After the settings save succeeds, shows a toast, sets result -1 (Activity.RESULT_OK) with an
 * empty Intent and finishes, so the caller's onActivityResult receives RESULT_OK.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class SettingSaveSuccessListener
  implements Response.Listener<Object>
{
  final CircleDetailSettingAct activity;
  
  SettingSaveSuccessListener(CircleDetailSettingAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(Object response)
  {
    DialogUtils.showToast("修改成功");
    Intent intent = new Intent();
    this.activity.setResult(-1, intent);
    this.activity.finish();
  }
}
