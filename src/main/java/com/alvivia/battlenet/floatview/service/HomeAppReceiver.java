/*
 * Receives the two home broadcasts sent by TaskWatcher and shows or removes the floating view and
 * the live view through the application object. It does nothing while the floating view setting is
 * off.
 */
package com.alvivia.battlenet.floatview.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvivia.battlenet.BNApplication;

class HomeAppReceiver extends BroadcastReceiver {

	final FloatingService service;
	
	HomeAppReceiver(FloatingService service){
		
		this.service = service;
		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		// The enabled setting is checked on every broadcast, so turning it off stops both adding
		// and removing until it is turned back on.
		if (!BNApplication.dataManager.floatViewEnabled().get()) {
			return;
		}

		String action = intent.getAction();

		// Constant-first equals means a null action matches neither branch and is ignored.
		if ("com.alvivia.badminton.ACTION_HOME_DIAPLY".equals(action)) {
			BNApplication.getInstance().addFloatView();
			BNApplication.getInstance().showLiveView();
		} else if ("com.alvivia.badminton.ACTION_HOME_HIDDEN".equals(action)) {
			BNApplication.getInstance().removeFloatView();
			BNApplication.getInstance().hideLiveView();
		}

	}
}
