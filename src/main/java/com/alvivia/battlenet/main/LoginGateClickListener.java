/*
 * Sends a logged-out user to openIndex after a message; a logged-in user gets openComment called
 * with 4 and no id.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class LoginGateClickListener implements View.OnClickListener {

	final MainActivity activity;

	LoginGateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoggedIn()) {
			DialogUtils.showMessage("登录后才能使用哦~");
			activity.openIndex();
		} else {
			activity.openComment(4, null);
		}
	}
}
