/*
 * Handles messages posted to this handler: a message whose what equals 8 clears the activity's
 * exitPending flag, and any other value is ignored.
 */
package com.alvivia.battlenet.main;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 8:
			activity.exitPending = false;
			break;
		}
	}
}
