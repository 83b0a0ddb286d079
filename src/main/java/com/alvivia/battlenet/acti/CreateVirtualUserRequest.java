/*
 * Builds the form parameters for creating a virtual user: the typed nickname, the current user's
 * id as the creator, a fixed local picture name, the activity id when one is set, and the standard
 * user parameters.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class CreateVirtualUserRequest extends ApiRequest<HashMap<String, String>> {
	final CreateVirtualUserAct activity;
	
	CreateVirtualUserRequest(CreateVirtualUserAct activity, int method, String url,
			Response.Listener<HashMap<String, String>> listener) {
		super(method, url, listener);
		this.activity = activity;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();

		// When actiId is null or empty, activity_id is left out entirely instead of being sent
		// blank.
		if (!TextUtils.isEmpty(activity.actiId)) {
			params.put("activity_id", activity.actiId);
		}
		// The nickname is read from the input when Volley builds the body, not when the request
		// object is created.
		params.put("nickname", activity.nicknameInput.getText().toString());
		params.put("creator_id", BNApplication.dataManager.getUserId().get());
		params.put("local_pic_name", "sys_user_virtual_default");
		return UrlHelper.addUserParams(params);
	}

}
