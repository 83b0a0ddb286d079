package org.androidannotations.a.a;

import android.content.SharedPreferences;

/**
 * Base class for preferences
 * 
 */
public abstract class a {
	/**
	 * The key is fixed when the object is built; every read and write in the subclasses goes to
	 * that key.
	 */
	protected final String b;
	protected final SharedPreferences a;

	public a(SharedPreferences preferences, String key) {
		a = preferences;
		b = key;
	}

	/**
	 * Get an editor to modify this preference
	 * 
	 * @return the Editor object to modify this preference
	 */
	protected SharedPreferences.Editor a() {
		// Returns a new editor on each call, so an edit must be saved through a(editor).
		return a.edit();
	}

	/**
	 * Used in order to save the changes of our editor
	 * 
	 * @param editor
	 *            the editor whose changes are applied
	 */
	protected final void a(SharedPreferences.Editor editor) {
		// Saves through e.a, which uses apply when it can and commit otherwise.
		e.a(editor);
	}
}
