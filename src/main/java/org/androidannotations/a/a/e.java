/*
 * Saves an editor's changes with apply when the runtime's Editor has that method, and with commit
 * otherwise.
 */
package org.androidannotations.a.a;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class e {
	private static final Method a = a();

	private static Method a() {
		try {
			return SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	public static void a(SharedPreferences.Editor editor) {
		// If apply exists but the reflective call fails, the code falls through to the commit
		// below.
		if (a != null) {
			try {
				a.invoke(editor);
				return;
			} catch (InvocationTargetException e) {
				// fall through
			} catch (IllegalAccessException e) {
				// fall through
			}
		}
		editor.commit();
	}
}
