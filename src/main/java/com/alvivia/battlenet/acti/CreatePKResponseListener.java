/*
 * Volley success callback for match creation: it ignores the response body, sets RESULT_OK with an
 * empty intent and finishes the screen.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;

import java.util.HashMap;

class CreatePKResponseListener implements Response.Listener<HashMap<String, String>> {
	final CreatePKAct2 activity;
	
	CreatePKResponseListener(CreatePKAct2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(HashMap<String, String> response) {
		Intent data = new Intent();
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
