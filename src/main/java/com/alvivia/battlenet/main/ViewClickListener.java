/*
 * A tap does something only when ballState is 2: it starts ballCloseAnim on ballLayout and calls
 * closeSatellite.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

	final MainActivity activity;

	ViewClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.ballState == 2) {
			activity.ballLayout.startAnimation(activity.ballCloseAnim);
			activity.closeSatellite();
		}
	}
}
