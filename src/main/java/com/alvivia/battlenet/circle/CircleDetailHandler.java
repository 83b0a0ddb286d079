/*
 * Message handler for the circle detail screen. Code 9 rebinds the circle info, 10 dismisses the
 * progress dialog and 99999 finishes the screen.
 */
package com.alvivia.battlenet.circle;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class CircleDetailHandler extends Handler {
	final CircleDetailAct2 activity;

	CircleDetailHandler(CircleDetailAct2 _activity) {
		activity = _activity;
	}

	/**
	 * Overriding dispatchMessage bypasses Handler's callback step, so posted Runnables never run
	 * and unknown codes do nothing.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		
		if (msg.what == 9){
			activity.bindCircleInfo();
		}
		
		if (msg.what == 10){
			DialogUtils.dismissProgress();
		}
		
		if (msg.what == 99999) {
			activity.finish();
		}
	}
}
