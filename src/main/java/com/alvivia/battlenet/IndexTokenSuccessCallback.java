/*
 * On a successful session check from IndexAct2, turns push on and logs its state, then opens
 * MainActivity with GET_SESSION_TOKEN_SUCCESS set to true and finishes the index screen.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.LogUtil;

class IndexTokenSuccessCallback implements SuccessCallback {

	@Override
	public void onSuccess() {
		PushManager.getInstance().turnOnPush(activity);
		LogUtil.errorTagged("IndexAct2", "PushManager,turnOnPush---"
				+ PushManager.getInstance().isPushTurnedOn(activity));
		Intent mainIntent = new Intent(activity, MainActivity.class);
		mainIntent.putExtra("GET_SESSION_TOKEN_SUCCESS", true);
		activity.startActivity(mainIntent);
		activity.finish();
		// The dialog is dismissed last, after startActivity and finish have been called.
		DialogUtils.dismissLoading();
		
	}

	final IndexAct2 activity;

	IndexTokenSuccessCallback(IndexAct2 activity) {
		this.activity = activity;
	}

}
