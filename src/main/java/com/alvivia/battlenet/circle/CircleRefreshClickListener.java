/*
 * Closes the detail screen indirectly by queueing a message on its handler, so the close runs
 * after this click returns.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleRefreshClickListener implements View.OnClickListener {
	final CircleDetailAct2 activity;
	
	CircleRefreshClickListener(CircleDetailAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		// 99999 makes the handler finish the activity
		activity.handler.sendEmptyMessage(99999);
	}
	
}
