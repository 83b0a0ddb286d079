/*
 * When a circle-info response arrives, dismisses the loading dialog and starts CircleDetailAct2_
 * from the message center, passing the circle id as the "CIRCLE_ID" extra.
 */
package com.alvivia.battlenet.message;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.CircleDetailAct2_;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleInfoResponseListener implements Response.Listener<CircleInfo> {
	private final MessageCenterAct activity;

	CircleInfoResponseListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CircleInfo obj) {
		DialogUtils.dismissLoading();
		// 打开新的CircleDetail
		Intent i = new Intent(activity, CircleDetailAct2_.class);
		i.putExtra("CIRCLE_ID", obj.getCircle_id());
		activity.startActivity(i);
	}

}
