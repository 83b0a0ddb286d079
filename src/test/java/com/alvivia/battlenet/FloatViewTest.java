/*
 * Tests the floating view that FloatingService adds through the window manager. onTop fakes the
 * system's running-task list so that a chosen package appears to be in front. floatViews collects
 * every FloatingView the application's window manager holds, and touch feeds raw touch events to a
 * view. The first test starts the service from the intent MainActivity sends and checks the view's
 * stored height. It then checks that a drag docks the view on the right edge, and that the view is
 * removed once another package is on top. The second test checks that no view appears while the
 * only-display-on-home preference is off.
 */
package com.alvivia.battlenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alvivia.battlenet.floatview.FloatingView;
import com.alvivia.battlenet.floatview.service.FloatingService;
import com.alvivia.battlenet.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

	/** Puts the package's activity on top of the running tasks, as the system reports them. */
	static void onTop(String packageName) {
		// Only the top activity is filled in, and its class name is made up under the package.
		// setTasks replaces the whole list with this one task, so each call overrides the one
		// before.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	static List<FloatingView> floatViews() {
		List<FloatingView> found = new ArrayList<FloatingView>();
		// The shadow of the window manager lists the views added to it, which is how the test sees
		// what the service put on screen.
		ShadowWindowManagerImpl wm = Shadow.extract(BNApplication.getInstance().getSystemService(Context.WINDOW_SERVICE));
		for (View v : wm.getViews()) {
			if (v instanceof FloatingView) {
				found.add((FloatingView) v);
			}
		}
		return found;
	}

	static void touch(View v, int action, float x, float y) {
		// Down time and event time are both now and meta state is 0. The coordinates are passed
		// through exactly as given.
		v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void floatingViewShowsWhileTheAppIsInFrontAndKeepsItsPlace() throws Exception {
		WebActTest.signIn("悬浮甲");
		BNApplication.dataManager.floatViewY().put(300f);
		onTop(RuntimeEnvironment.getApplication().getPackageName());
		// Setting up MainActivity only records the service start. Robolectric does not run the
		// service, so the recorded intent is taken next and the service is built from it by hand.
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
		ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, started).create();
		try {
			// Waits until exactly one floating view is registered before reading it.
			AppHarness.waitFor(() -> floatViews().size() == 1);
			FloatingView view = floatViews().get(0);
			assertEquals(300, ((WindowManager.LayoutParams) view.getLayoutParams()).y);

			// Dragged to the right half and let go: it docks on the right edge, and that is kept.
			int width = view.getResources().getDisplayMetrics().widthPixels;
			touch(view, MotionEvent.ACTION_DOWN, 10, 10);
			touch(view, MotionEvent.ACTION_MOVE, width - 60, 200);
			touch(view, MotionEvent.ACTION_UP, width - 60, 200);
			// Released at width minus 60, the view snaps its X to the full screen width. On a
			// 480-pixel-wide display the stored X is 480, not 420.
			assertEquals(width, BNApplication.dataManager.floatViewX().get(), 0f);
			assertTrue(BNApplication.dataManager.getIsDisplayRight().get());

			// With another package in front the service must take the view away again.
			onTop("com.android.launcher");
			AppHarness.waitFor(() -> floatViews().isEmpty());
		} finally {
			// Destroying in finally tears the service down even when an assertion above fails.
			service.destroy();
		}
	}

	@Test
	public void nothingShowsWhileOnlyDisplayOnHomeIsOff() {
		BNApplication.dataManager.getOnlyDisplayOnHome().put(false);
		onTop(RuntimeEnvironment.getApplication().getPackageName());
		ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class).create();
		try {
			// Runs all posted main-thread work first, so the empty check comes after anything the
			// service scheduled.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(floatViews().isEmpty());
		} finally {
			service.destroy();
		}
	}
}
