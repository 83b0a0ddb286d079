/*
 * A Volley request whose form parameters are the current user id under device_client_id, merged
 * with the common user parameters from UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.main;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class DeviceClientRequest extends ApiRequest<Object> {

	final MainActivity activity;

	DeviceClientRequest(MainActivity activity, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	/**
	 * Volley calls this while building a POST or PUT body, so the user id is read at send time
	 * rather than at construction.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("device_client_id", UserManager.getUserId());
		return UrlHelper.addUserParams(params);
	}
}
