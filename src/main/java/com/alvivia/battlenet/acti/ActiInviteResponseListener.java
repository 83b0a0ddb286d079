/*
 * Volley success callback for the invite request: it stores the returned string as the activity's
 * invite code, shows that code in the invite key view, then closes the loading dialog.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiInviteResponseListener implements Response.Listener<String> {
	final ActiInviteAct activity;
	
	ActiInviteResponseListener(ActiInviteAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		activity.inviteCode = response;
		activity.inviteKeyView.setText(activity.inviteCode);
		DialogUtils.dismissLoading();
	}

}
