/*
 * Base factory for typed preference fields. Each overload pairs the shared SharedPreferences with
 * a key and default value, and returns the boolean, float, int or String wrapper (b, c, d or g)
 * according to the default's type.
 */
package org.androidannotations.a.a;

import android.content.SharedPreferences;

public abstract class f {
	private final SharedPreferences a;

	public f(SharedPreferences preferences) {
		this.a = preferences;
	}

	protected b a(String key, boolean defaultValue) {
		return new b(a, key, defaultValue);
	}

	protected c a(String key, float defaultValue) {
		return new c(a, key, defaultValue);
	}

	protected d a(String key, int defaultValue) {
		return new d(a, key, defaultValue);
	}

	protected g a(String key, String defaultValue) {
		return new g(a, key, defaultValue);
	}
}
