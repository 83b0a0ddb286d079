/*
 * Closes whatever dialog DialogUtils is showing, then starts the detail screen's upgrade
 * registration, in that order.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class CircleFollowClickListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleFollowClickListener(CircleDetailAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismissDialog();
		activity.openUpgradeRegister();
	}
}
