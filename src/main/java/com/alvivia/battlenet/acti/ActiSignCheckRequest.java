/*
 * API request whose form parameters are the activity's id, a prepared user list string and the
 * standard user parameters added by UrlHelper.addUserParams. Volley calls getParams when it builds
 * the request body, so activityId is read at send time, not at construction.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiSignCheckRequest extends ApiRequest<Object> {
	final ActiSignCheckAct activity;
	final String userList;
	
	ActiSignCheckRequest(ActiSignCheckAct activity, int method, String url,
			Response.Listener<Object> listener, String userList) {
		super(method, url, listener);
		this.activity = activity;
		this.userList = userList;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activity.activityId);
		params.put("user_list", userList);
		return UrlHelper.addUserParams(params);
	}

}
