/*
 * Volley success listener for a bind request: it logs the success and writes true to the
 * bindSuccess entry of the shared dataManager, ignoring the response body.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.LogUtil;

class BindSuccessListener implements Response.Listener<Object> {
	
	@Override
	public void onResponse(Object response) {
		LogUtil.error("-----绑定成功--------");
		BNApplication.dataManager.bindSuccess().put(true);
	}

	final BNApplication application;

	BindSuccessListener(BNApplication application) {
		this.application = application;
	}

}
