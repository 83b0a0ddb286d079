/*
 * Volley success callback for the sign-check submission: it shows a success toast, sets RESULT_OK
 * with an empty intent and finishes, which returns control to the screen that started it.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiSignCheckResponseListener implements Response.Listener<Object> {
	final ActiSignCheckAct activity;
	
	ActiSignCheckResponseListener(ActiSignCheckAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		DialogUtils.showToast("点名签到成功");
		Intent data = new Intent();
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
