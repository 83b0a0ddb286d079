/*
 * Click listener for the circle screen's register view; each click calls onRegisterClicked, which
 * opens RegisterAct_.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinCircleRegisterListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.onRegisterClicked();
		
	}

	final GuestJoinCircleAct_ activity;

	GuestJoinCircleRegisterListener(GuestJoinCircleAct_ activity) {
		this.activity = activity;
	}

}
