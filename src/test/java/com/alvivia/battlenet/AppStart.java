package com.alvivia.battlenet;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stub back end and the app from its launcher in
 * Robolectric, and prints what the first screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Marked as a test only so the Robolectric runner starts the app. It asserts nothing.
	 */
	@Test
	public void start() throws Exception {
		Activity first = AppHarness.launch();
		AppHarness.waitFor(() -> true);
		System.out.println("== " + first.getClass().getSimpleName() + " ==");
		System.out.print(AppHarness.screenText(first.getWindow().getDecorView()));
	}
}
