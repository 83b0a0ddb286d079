/*
 * Looks up generated resource ids by name through reflection on the R$<type> nested class,
 * returning 0 if the lookup throws.
 */
package com.alvivia.battlenet.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ResourceUtil {

	/**
	 * Only names starting with "sys_" are looked up; "avatar", for example, returns 0 without
	 * reflection.
	 */
	public static int getDrawableId(String name) {
		if(!TextUtils.isEmpty(name) && name.startsWith("sys_")) {
			return getResourceId("drawable", name);
		}
		return 0;
	}

	public static int getResourceId(String clazz, String name) {
		int id = 0;
		try {
			Class<?> drawable = Class.forName("com.alvivia.badminton.R$"
					+ clazz);
			Field f = drawable.getField(name);
			id = f.getInt(drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

}
