/*
 * Request that deletes one activity by id; the HTTP method, URL and response listener come from
 * the caller, and only the id is added here.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiCreateDeleteRequest extends ApiRequest<Object> {
		final ActiCreateAct activity;
		final String activityId;
		
		ActiCreateDeleteRequest(ActiCreateAct acti, int method, String url,
				Response.Listener<Object> listener,String activityId) {
			super(method, url, listener);
			this.activity = acti;
			this.activityId = activityId;
		}

		/**
		 * Params are built when the request asks for them: activity_id plus whatever
		 * UrlHelper.addUserParams adds; a null activityId goes into the map unchanged.
		 */
		@Override
		protected Map<String, String> getParams() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("activity_id", activityId);
			return UrlHelper.addUserParams(params);
		}
	}
