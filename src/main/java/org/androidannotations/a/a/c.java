package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Object used to set or get a Float preference value
 * 
 */
public final class c extends a {
	/**
	 * Default used by b() when no value is stored under the key.
	 */
	private final float c;

	c(SharedPreferences preferences, String key, float defaultValue) {
		super(preferences, key);
		this.c = defaultValue;
	}

	/**
	 * Get the float value stored in the preference
	 * 
	 * @param defaultValue
	 *            The default value if currently no value is set
	 * @return the stored value or the default provided value
	 */
	public float a(float defaultValue) {
		// SharedPreferences throws ClassCastException if the key already holds a value of another
		// type.
		return a.getFloat(b, defaultValue);
	}

	/**
	 * Get the float value stored in the preference
	 * 
	 * @return the stored value or the default value given to the constructor
	 */
	public float b() {
		return a(c);
	}

	/**
	 * Set the float value stored in the preference
	 * 
	 * @param value
	 *            the value to set
	 */
	public void b(float value) {
		// Writes and saves at once; each call uses its own editor.
		a(a().putFloat(b, value));
	}
}
