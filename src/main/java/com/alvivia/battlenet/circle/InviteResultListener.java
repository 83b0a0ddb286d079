/*
 * Takes the invite code from the response, shows it in keyView, keeps it in the activity's
 * inviteCode field, then dismisses the progress dialog.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class InviteResultListener
  implements Response.Listener<String>
{
  final CircleInviteAct activity;
  
  InviteResultListener(CircleInviteAct activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(String inviteCode)
  {
    this.activity.keyView.setText(inviteCode);
    this.activity.inviteCode = inviteCode;
    DialogUtils.dismissProgress();
  }
}
