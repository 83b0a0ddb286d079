/*
 * Background service that, for as long as it lives, keeps a receiver registered for the home
 * display and home hidden broadcasts. It also runs a TaskWatcher, which sends those broadcasts as
 * the foreground app changes. onCreate registers the receiver before starting the watcher, and
 * onDestroy stops the watcher's loop before unregistering.
 */
package com.alvivia.battlenet.floatview.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class FloatingService extends Service{
	
	/**
	 * Self-reference set in onCreate. TaskWatcher reaches it as service.service to send broadcasts
	 * and query packages, so the watcher must be created after this assignment.
	 */
	FloatingService service = null;
	private TaskWatcher watcher = null;
	private BroadcastReceiver homeReceiver = null;
	
	@Override
	public IBinder onBind(Intent arg0) {
		// Returns null, so clients cannot bind to this service; it only runs when started.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		service = this;
		
		homeReceiver = new HomeAppReceiver(this);

		IntentFilter homeFilter = new IntentFilter();
		homeFilter.addAction("com.alvivia.badminton.ACTION_HOME_DIAPLY");
		homeFilter.addAction("com.alvivia.badminton.ACTION_HOME_HIDDEN");

		registerReceiver(homeReceiver, homeFilter);		

		// The watcher's constructor already sends one broadcast, so the receiver above is
		// registered first.
		watcher = new TaskWatcher(this);
		// execute runs the watcher's polling loop on an AsyncTask background thread, so onCreate
		// returns right away.
		watcher.execute();
		
	}
	
	@Override
	public void onDestroy() {
		// stop() only sets a flag, so the loop ends at its next check, within about one 200 ms
		// sleep.
		watcher.stop();
		watcher = null;
		unregisterReceiver(homeReceiver);
		super.onDestroy();
	}

	
}
