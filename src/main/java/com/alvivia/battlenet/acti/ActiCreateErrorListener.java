package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.ApiRequest;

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
		// This is the same handling ApiRequest gives when no error listener is set.
		ApiRequest.showError(error);
	}
}
