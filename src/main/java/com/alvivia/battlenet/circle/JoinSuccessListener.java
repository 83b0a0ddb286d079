/*
 * After a successful join application, shows a toast, hides joinMsg and shows hasJoinText in its
 * place. The response body is ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class JoinSuccessListener implements Response.Listener<Object> {
	final JoinDetailAct activity;
	
	JoinSuccessListener(JoinDetailAct _activity){
		activity = _activity;
	}

	@Override
	public void onResponse(Object result) {
		DialogUtils.showToast("申请成功");
		activity.joinMsg.setVisibility(View.GONE);
		activity.hasJoinText.setVisibility(View.VISIBLE);
	}

}
