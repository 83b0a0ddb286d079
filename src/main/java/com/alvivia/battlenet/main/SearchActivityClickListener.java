/*
 * Opens ActiSearchAct_ for a logged-in user; a logged-out user instead sees a message and is sent
 * to openIndex.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.acti.ActiSearchAct_;
import com.alvivia.battlenet.utils.DialogUtils;

class SearchActivityClickListener implements View.OnClickListener {

	final MainActivity activity;

	SearchActivityClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isLoggedIn()) {
			DialogUtils.showMessage("登录后才能使用哦~");
			activity.openIndex();
		} else {
			Intent intent = new Intent(activity, ActiSearchAct_.class);
			activity.startActivity(intent);
		}
	}
}
