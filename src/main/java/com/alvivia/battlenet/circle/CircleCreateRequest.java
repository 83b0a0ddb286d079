/*
 * Builds the form for the circle-creation request. It reads the create screen's fields only when
 * Volley asks for the body, not when the request is constructed.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CircleCreateRequest extends ApiRequest<HashMap<String,String>> {
	final CircleCreateAct2 activity;

	CircleCreateRequest(CircleCreateAct2 _activity,
			int method, String url,
			Response.Listener<HashMap<String,String>> listener) {
		super(method, url, listener);
		activity = _activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", activity.nameItem.getValue());
		// courtInfo must already be chosen; if it is null, this line throws before anything is
		// sent.
		params.put("home_id", activity.courtInfo.getId());
		// The local picture name and the image object name are added only when they are non-empty.
		// Name, home id, introduction, permission rule and type are always added.
		if (!TextUtils.isEmpty(activity.sysImageRes)) {
			params.put("local_pic_name", activity.sysImageRes);
		}
		
		params.put("introduction", activity.introItem.getValue());
		params.put("permission_rule", activity.permissionType);
		params.put("type", activity.circleType);
		
		if (!TextUtils.isEmpty(activity.imageObjectName)){
			params.put("image_obj_name", activity.imageObjectName);
		}
		
		// The map returned by UrlHelper.addUserParams is what gets sent.
		return UrlHelper.addUserParams(params);
	}
	
}
