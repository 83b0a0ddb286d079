/*
 * Volley success callback: it shows a success toast, copies the server's user_id into the pending
 * virtual user info under the key member_id, then calls finishWithResult.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class CreateVirtualUserResponseListener implements Response.Listener<HashMap<String, String>> {
	final CreateVirtualUserAct activity;
	
	CreateVirtualUserResponseListener(CreateVirtualUserAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(HashMap<String, String> response) {

		DialogUtils.showToast("临时队员创建成功");
		activity.virtualUserInfo.put("member_id", response.get("user_id"));

		activity.finishWithResult();
	}

}
