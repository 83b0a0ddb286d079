package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Object used to set or get a String preference value
 * 
 */
public final class g extends a {
	/**
	 * Default used by b() when no value is stored under the key; it may be null.
	 */
	private final String c;

	g(SharedPreferences preferences, String key, String defaultValue) {
		super(preferences, key);
		this.c = defaultValue;
	}

	/**
	 * Get the String value stored in the preference
	 * 
	 * @param defaultValue
	 *            The default value if currently no value is set
	 * @return the stored value or the default provided value
	 */
	public String a(String defaultValue) {
		// SharedPreferences throws ClassCastException if the key already holds a value of another
		// type.
		return a.getString(b, defaultValue);
	}

	/**
	 * Get the String value stored in the preference
	 * 
	 * @return the stored value or the default value given to the constructor
	 */
	public String b() {
		return a(c);
	}

	/**
	 * Set the String value stored in the preference
	 * 
	 * @param value
	 *            the value to set
	 */
	public void b(String value) {
		// Writes and saves at once; each call uses its own editor.
		a(a().putString(b, value));
	}
}
