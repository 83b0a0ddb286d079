/*
 * On a successful activity lookup from IndexAct2, closes the loading dialog and opens
 * GuestJoinAct_ with the parsed ActiDetailInfo and the typed invite code as extras, which that
 * screen reads back under the same keys.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailResponseListener implements Response.Listener<ActiDetailInfo> {

	@Override
	public void onResponse(ActiDetailInfo response) {
		DialogUtils.dismissLoading();
		Intent intent = new Intent(activity, GuestJoinAct_.class);
		intent.putExtra("ACTI_DETAIL", response);
		intent.putExtra("ACTI_CODE", code);
		activity.startActivity(intent);
		
	}

	final IndexAct2 activity;

	final String code;

	ActiDetailResponseListener(IndexAct2 activity, String code) {
		this.activity = activity;
		this.code = code;
	}

}
