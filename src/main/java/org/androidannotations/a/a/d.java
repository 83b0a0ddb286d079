package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Object used to set or get an Integer preference value
 * 
 */
public final class d extends a {
	/**
	 * Default used by b() when no value is stored under the key.
	 */
	private final int c;

	d(SharedPreferences preferences, String key, int defaultValue) {
		super(preferences, key);
		this.c = defaultValue;
	}

	/**
	 * Get the integer value stored in the preference
	 * 
	 * @param defaultValue
	 *            The default value if currently no value is set
	 * @return the stored value or the default provided value
	 */
	public int a(int defaultValue) {
		// SharedPreferences throws ClassCastException if the key already holds a value of another
		// type.
		return a.getInt(b, defaultValue);
	}

	/**
	 * Get the integer value stored in the preference
	 * 
	 * @return the stored value or the default value given to the constructor
	 */
	public int b() {
		return a(c);
	}

	/**
	 * Set the integer value stored in the preference
	 * 
	 * @param value
	 *            the value to set
	 */
	public void b(int value) {
		// Writes and saves at once; each call uses its own editor.
		a(a().putInt(b, value));
	}
}
