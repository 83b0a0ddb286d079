/*
 * After a successful follow, shows a toast and then reloads the detail screen's circle info; the
 * response body is ignored.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class FollowSuccessListener implements Response.Listener<Object> {
	final CircleDetailAct2 activity;
	
	FollowSuccessListener(CircleDetailAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onResponse(Object result) {
		DialogUtils.showToast("关注成功");

		activity.loadCircleInfo();
	}
	
}
