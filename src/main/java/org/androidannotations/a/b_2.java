/*
 * Returns the running platform's API level from Build.VERSION.SDK_INT.
 */
package org.androidannotations.a;

import android.os.Build;

class b_2 {

	static int b() {
		return Build.VERSION.SDK_INT;
	}
}
