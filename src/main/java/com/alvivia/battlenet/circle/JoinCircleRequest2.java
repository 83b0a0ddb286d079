/*
 * Join request whose circle id and optional message are fixed at construction. Its body does not
 * depend on the screen's state at send time; the stored activity is not read.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class JoinCircleRequest2 extends ApiRequest<Object> {
	
	final JoinDetailAct activity;

	final String circleId;
	final String message;
	
	JoinCircleRequest2(JoinDetailAct _activity,
			int method, String url,
			Response.Listener<Object> listener,
			String _circleId,
			String _message) {
		super(method, url, listener);
		
		activity = _activity;
		
		circleId = _circleId;
		message = _message;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String,String>();
		
		params.put("circle_id", circleId);
		// The message is added only when it is non-empty, so a null or empty message leaves out
		// the key. circle_id is always put, even when it is null.
		if (!TextUtils.isEmpty(message)){
			params.put("message", message);
		}
		
		return UrlHelper.addUserParams(params);
	}
	
}
