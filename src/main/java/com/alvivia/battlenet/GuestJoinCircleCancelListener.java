/*
 * Click listener for the circle screen's cancel view; each click calls onCancelClicked, which
 * finishes that activity.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinCircleCancelListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		activity.onCancelClicked();
		
	}

	final GuestJoinCircleAct_ activity;

	GuestJoinCircleCancelListener(GuestJoinCircleAct_ activity) {
		this.activity = activity;
	}

}
