/*
 * Click listener for the circle screen's search view; each click calls onSearchClicked, which
 * checks the typed code.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinCircleSearchListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.onSearchClicked();
		
	}

	final GuestJoinCircleAct_ activity;

	GuestJoinCircleSearchListener(GuestJoinCircleAct_ activity) {
		this.activity = activity;
	}

}
