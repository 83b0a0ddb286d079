/*
 * Volley success callback for an activity-detail lookup: it closes the loading dialog first, then
 * starts the detail screen with the parsed ActiDetailInfo attached as an extra.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiSearchDetailResponseListener implements Response.Listener<ActiDetailInfo> {
	final ActiSearchAct activity;
	
	ActiSearchDetailResponseListener(ActiSearchAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ActiDetailInfo response) {
		DialogUtils.dismissLoading();
		Intent intent = new Intent(this.activity, ActiDetailAct2_.class);
		// The detail screen has to read the "ACTI_DETAIL" key to get this info back out of the
		// intent.
		intent.putExtra("ACTI_DETAIL", response);
		activity.startActivity(intent);
	}

}
