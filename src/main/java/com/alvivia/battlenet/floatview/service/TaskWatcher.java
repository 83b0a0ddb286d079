/*
 * Background poller that reports whether this app is in the foreground. The constructor loads the
 * installed launcher packages, reads the current state and sends one broadcast right away. doWatch
 * then checks every 200 ms and broadcasts home display or home hidden each time the state flips,
 * until stop() is called. The checks read the top activity of the first task returned by
 * ActivityManager.getRunningTasks.
 */
package com.alvivia.battlenet.floatview.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

class TaskWatcher extends AsyncTask{
	
	final FloatingService service;

	private boolean stopped = false;
	private List<String> homePackages = null;
	private boolean onHomeTop = false;
	/**
	 * Last foreground state that was reported; each poll in doWatch compares the live state
	 * against it.
	 */
	private boolean inApp = true;

	public TaskWatcher(FloatingService service){
		
		this.service = service;
		stopped = false;
		
		// The launcher list is loaded first because isOnHomeScreen, called on the next line, looks
		// packages up in it.
		homePackages = loadHomePackages();
		onHomeTop = isOnHomeScreen();
		inApp = isInThisApp();

		broadcastState(inApp);
		
	}

	private void broadcastState(boolean inApp) {
		
		// The foreground state is queried again here instead of using the parameter, so the
		// broadcast reflects the state at the moment it is sent.
		if (isInThisApp()) {
			LogUtil.debugTagged("FloatingService", "isInThisApp  ture");
			service.service.sendBroadcast(new Intent(
					"com.alvivia.badminton.ACTION_HOME_DIAPLY"));
		} else {
			LogUtil.debugTagged("FloatingService", "isInThisApp false");
			service.service.sendBroadcast(new Intent(
					"com.alvivia.badminton.ACTION_HOME_HIDDEN"));
		}
		
	}
	
	/**
	 * Collects the package of every activity that answers a MAIN intent with the HOME category. A
	 * launcher with several such activities appears once for each.
	 */
	private List<String> loadHomePackages() {

		List<String> names = new ArrayList<String>();
		PackageManager pm = service.service.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveList = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : resolveList) {
			names.add(info.activityInfo.packageName);
		}

		return names;
	}

	/**
	 * Loops until stopped is true. Each round compares the live foreground state with inApp and,
	 * when they differ, broadcasts and then records the new state. For example, leaving the app
	 * makes isIn false while inApp is still true, so one hidden broadcast is sent and inApp
	 * becomes false.
	 */
	protected Boolean doWatch(Object... params) {
		while(stopped != true) {
			isOnHomeScreen();
			boolean isIn = isInThisApp();
			if (inApp != isIn) {
				broadcastState(inApp);
				inApp = isIn;
			}
			
			try {
				// An interrupt only prints the stack trace; the loop keeps going until stop() sets
				// the flag.
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		return true;
	}

	public void stop() {
		stopped = true;
	}
	
	/**
	 * The first entry of getRunningTasks is taken as the foreground task, and its top activity's
	 * package is looked up in the launcher list.
	 */
	public boolean isOnHomeScreen() {
		ActivityManager mActivityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> forgroudActivity = mActivityManager
				.getRunningTasks(Integer.MAX_VALUE);

		return homePackages.contains(forgroudActivity.get(0).topActivity
				.getPackageName());
	}

	/** 判断我们的程序处于前台/后台 */
	public boolean isInThisApp() {

		ActivityManager mActivityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> forgroudActivity = mActivityManager.getRunningTasks(Integer.MAX_VALUE);

		ActivityManager.RunningTaskInfo currentActivity = forgroudActivity.get(0);
		// Substring test: any top package whose name contains this app's package name counts as
		// being in the app.
		if (currentActivity.topActivity.getPackageName().indexOf(BNApplication.getInstance().getPackageName()) > -1) {

			return true;

		}

		return false;

	}


	/**
	 * Runs on the AsyncTask worker thread and hands the work to doWatch, which blocks until stop()
	 * is called.
	 */
	@Override
	protected Object doInBackground(Object... params) {

		return doWatch(params);
		
	}
}
