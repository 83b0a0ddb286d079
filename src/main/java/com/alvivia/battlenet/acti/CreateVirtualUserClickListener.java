/*
 * Click handler that passes every click to the virtual-user screen's createVirtualUser; the
 * clicked view is ignored.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CreateVirtualUserClickListener implements View.OnClickListener {
	final CreateVirtualUserAct activity;
	
	CreateVirtualUserClickListener(CreateVirtualUserAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.createVirtualUser();
	}

}
