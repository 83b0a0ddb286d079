package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * A failed create or modify closes the loading dialog and shows the server's message.
 */
class ActiCreateErrorListener implements Response.ErrorListener {

	final ActiCreateAct activity;

	ActiCreateErrorListener(ActiCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtils.dismissLoading();
		DialogUtils.showToast(error.getMessage() != null ? error.getMessage() : "网络不给力，请稍后重试");
	}
}
