/*
 * Shows a progress dialog, then queues a POST that asks the server to quit the circle. The request
 * is tagged CircleDetailAct2, which lets Volley cancel it by that tag.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleQuitClickListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleQuitClickListener(CircleDetailAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showProgress(activity);

		RequestQueue requestQueue = BNApplication.getRequestQueue();
		// CircleIdRequest and LogoutSuccessListener receive this listener, not the activity.
		ApiRequest<Object> request = new CircleIdRequest(this,
				Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/circle/quit_circle",
				new LogoutSuccessListener(this));
		request.setTag("CircleDetailAct2");

		requestQueue.add(request);
	}

}
