/*
 * Follow request whose own parameter is only the circle id, plus the user parameters that
 * UrlHelper adds. The id is read from the detail screen when the body is built.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class FollowCircleRequest extends ApiRequest<Object> {
	final CircleDetailAct2 activity;

	FollowCircleRequest(
			CircleDetailAct2 _activity,
			int method, String url,
			Response.Listener<Object> listener) {
		super(method, url, listener);
		activity = _activity;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		// circleDetailInfo and its circle info must already be loaded, or this line throws
		// NullPointerException.
		params.put("circle_id", activity.circleDetailInfo.getCircle_info()
				.getCircle_id());
		return UrlHelper.addUserParams(params);
	}

}
