/*
 * A logged-out user sees a message and is sent to openIndex; a logged-in user gets openComment
 * with 4 and a null id.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class LoginGateAltClickListener implements View.OnClickListener {

	final MainActivity activity;

	LoginGateAltClickListener(MainActivity activity) {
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
