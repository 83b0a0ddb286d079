/*
 * When the owner's request succeeds, shows a toast and finishes the owner's activity, closing that
 * screen.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class LogoutSuccessListener
  implements Response.Listener<Object>
{
  final CircleQuitClickListener owner;
  
  LogoutSuccessListener(CircleQuitClickListener owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onResponse(Object response)
  {
    DialogUtils.showToast("退出成功");
    this.owner.activity.finish();
  }
}
