package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Object used to set or get a Boolean preference value
 * 
 */
public final class b extends a {
	/**
	 * Default used by b() when no value is stored under the key.
	 */
	private final boolean c;

	b(SharedPreferences preferences, String key, boolean defaultValue) {
		super(preferences, key);
		this.c = defaultValue;
	}

	/**
	 * Get the boolean value stored in the preference
	 * 
	 * @param defaultValue
	 *            The default value if currently no value is set
	 * @return the stored value or the default provided value
	 */
	public boolean a(boolean defaultValue) {
		// SharedPreferences throws ClassCastException if the key already holds a value of another
		// type.
		return a.getBoolean(b, defaultValue);
	}

	/**
	 * Get the boolean value stored in the preference
	 * 
	 * @return the stored value or the default value given to the constructor
	 */
	public boolean b() {
		return a(c);
	}

	/**
	 * Set the boolean value stored in the preference
	 * 
	 * @param value
	 *            the value to set
	 */
	public void b(boolean value) {
		// Writes and saves at once; each call uses its own editor.
		a(a().putBoolean(b, value));
	}
}
