/*
 * On a successful circle lookup from IndexAct2, closes the loading dialog and opens
 * GuestJoinCircleAct_ with the invite code and the parsed CircleInfo as extras; that screen skips
 * its own fetch when CIRCLE_INFO is present.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleInfoResponseListener implements Response.Listener<CircleInfo> {

	@Override
	public void onResponse(CircleInfo response) {
		DialogUtils.dismissLoading();
		Intent intent = new Intent(activity, GuestJoinCircleAct_.class);
		intent.putExtra("CIRCLE_CODE", code);
		intent.putExtra("CIRCLE_INFO", response);
		activity.startActivity(intent);
		
	}

	final IndexAct2 activity;

	final String code;

	CircleInfoResponseListener(IndexAct2 activity, String code) {
		this.activity = activity;
		this.code = code;
	}

}
