/*
 * After the admin change succeeds, shows a toast and writes the member map's "nickname" into the
 * activity's adminNameText.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ChangeAdminSuccessListener
  implements Response.Listener<Object>
{
  final ChangeAdminClickListener clickListener;
  
  ChangeAdminSuccessListener(ChangeAdminClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onResponse(Object response)
  {
    DialogUtils.showToast("转移成功");
    // The cast assumes nickname is stored as a CharSequence.
    this.clickListener.activity.adminNameText.setText((CharSequence)this.clickListener.member.get("nickname"));
  }
}
