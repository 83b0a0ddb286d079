/*
 * When the logout request fails, it still calls logoutAndExit, so the app leaves the same way it
 * does on success.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogoutErrorListener implements Response.ErrorListener {

	final MainActivity activity;

	LogoutErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.logoutAndExit();
	}
}
