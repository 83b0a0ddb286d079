/*
 * Gates the create-activity button. A logged-out user sees a message and is sent to openIndex. A
 * logged-in user whose type is 2 gets the upgrade dialog, and any other user opens ActiCreateAct_.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.acti.ActiCreateAct_;
import com.alvivia.battlenet.utils.DialogUtils;

class CreateActivityClickListener implements View.OnClickListener {

	final MainActivity activity;

	CreateActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoggedIn()) {
			DialogUtils.showMessage("登录后才能使用哦~");
			activity.openIndex();
		} else {
			if (UserManager.getUserInfo().getType() == 2) {
				activity.showUpgradeDialog();
			} else {
				Intent intent = new Intent(activity, ActiCreateAct_.class);
				activity.startActivity(intent);
			}
		}
	}
}
