package org.androidannotations.a;

import android.os.Build;

/**
 * Holder class for API level
 * 
 */
public class a_2 {

	/**
	 * Get current API level
	 * 
	 * @return the current API level
	 */
	public static int a() {
		// Checked before SDK_INT is read.
		if (Build.VERSION.RELEASE.startsWith("1.5")) {
			// On Android 1.5 the level is returned without reading SDK_INT
			return Build.VERSION_CODES.CUPCAKE;
		}

		return b_2.b();
	}
}
