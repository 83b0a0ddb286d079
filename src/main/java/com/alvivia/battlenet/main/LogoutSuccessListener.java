/*
 * When a logout response arrives, it shows a fixed message and then calls logoutAndExit on the
 * activity.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class LogoutSuccessListener implements Response.Listener<Object> {

	final MainActivity activity;

	LogoutSuccessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		DialogUtils.showMessage("退出成功");
		activity.logoutAndExit();
	}
}
