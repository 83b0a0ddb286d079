/*
 * Wraps one private SharedPreferences file and exposes each stored value as a typed preference
 * field with a key and a default, through the AndroidAnnotations helper base class. The file name
 * comes from the Context passed in, so the same keys can live in different files depending on
 * which Context builds the object. Stored values cover last known coordinates and city, login user
 * and session, floating view position and docking, last picked court and circle, device binding,
 * pending message count and read post ids. Alias methods map other names onto these same keys, so
 * every alias reads and writes the same stored value.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.FloatPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * Single shared preference class
 *
 */
public final class AppPrefs extends SharedPreferencesHelper {
	
	private Context context;
	
	public AppPrefs(Context context) {
		// The file name is the shortened class name of the Context followed by the _SPrefs suffix,
		// opened in private mode.
		super(context.getSharedPreferences(getPrefsName(context) + "_SPrefs", Context.MODE_PRIVATE));
		this.context = context;
	}
	
	/**
	 * Strips the package prefix from the Context's class name: with package a.b and class
	 * a.b.ui.Main the result is ui.Main, and a class such as x.Main is returned whole. The charAt
	 * check makes sure the prefix ends at a dot, so a class a.bc.Main is returned whole rather
	 * than cut.
	 */
	private static String getPrefsName(Context context) {
		
		String canonicalName = context.getPackageName();
		String name = context.getClass().getName();
		int length = canonicalName.length();
		if (!name.startsWith(canonicalName) || name.length() <= length || name.charAt(length) != '.') {
			return name;
		} else {
			return name.substring(length + 1);
		}
	}

	/**
	 * Each getter builds a field object for its key on every call; the value itself lives in the
	 * preferences file, not in the returned object.
	 */
	public StringPrefField getLastLocationX() {
		// Coordinates are kept as strings; LocationReceiver writes latitude under this key and
		// longitude under lastLocationY.
		return this.stringField("lastLocationX", "0.0");
	}

	public StringPrefField getLastLocationY() {
		return this.stringField("lastLocationY", "0.0");
	}

	public StringPrefField getLastLocationCityCode() {
		return this.stringField("lastLocationCityCode", "257");
	}

	public StringPrefField getLastLocationCity() {
		return this.stringField("lastLocationCity", "广州*");
	}

	public StringPrefField getUserId() {
		return this.stringField("userId", "");
	}

	public StringPrefField getSessionToken() {
		return this.stringField("sessionToken", "");
	}

	public FloatPrefField getFloatX() {
		return this.floatField("floatX", 0f);
	}

	public FloatPrefField getFloatY() {
		return this.floatField("floatY", 0f);
	}

	public BooleanPrefField getOnlyDisplayOnHome() {
		return this.booleanField("onlyDisplayOnHome", true);
	}

	public BooleanPrefField getIsDisplayRight() {
		return this.booleanField("isDisplayRight", false);
	}

	public StringPrefField getLastPickCourtId() {
		return this.stringField("lastPickCourtId", "");
	}

	public StringPrefField getLastPickCourtName() {
		return this.stringField("lastPickCourtName", "");
	}

	public StringPrefField getLastPickCircleId() {
		return this.stringField("lastPickCircleId", "");
	}

	public StringPrefField getLastPickCircleName() {
		return this.stringField("lastPickCircleName", "");
	}

	public StringPrefField getDeviceClientId() {
		return this.stringField("deviceClientId", "");
	}

	public StringPrefField getUserInfoJsonStr() {
		return this.stringField("userInfoJsonStr", "");
	}

	public IntPrefField getTodoMessageCount() { return this.intField("todoMessageCount", 0); }

	public BooleanPrefField getHasBindDevice() {
		return this.booleanField("hasBindDevice", false);
	}

	public StringPrefField getHasReadPostId() {return this.stringField("hasReadPostId", ""); }

	// The same fields under the names the callers read them by.
	public StringPrefField userId() { return getUserId(); }
	/**
	 * sessionToken and loginToken both use the sessionToken key, so a value written through one is
	 * read back through the other.
	 */
	public StringPrefField sessionToken() { return getSessionToken(); }
	public StringPrefField loginToken() { return getSessionToken(); }
	public StringPrefField userInfo() { return getUserInfoJsonStr(); }
	public StringPrefField deviceClientId() { return getDeviceClientId(); }
	public BooleanPrefField bindSuccess() { return getHasBindDevice(); }
	public StringPrefField cityCode() { return getLastLocationCityCode(); }
	public StringPrefField getCityCode() { return getLastLocationCityCode(); }
	/**
	 * latitude, getLatitude and locationX all map to lastLocationX; the longitude aliases below
	 * all map to lastLocationY.
	 */
	public StringPrefField latitude() { return getLastLocationX(); }
	public StringPrefField getLatitude() { return getLastLocationX(); }
	public StringPrefField locationX() { return getLastLocationX(); }
	public StringPrefField longitude() { return getLastLocationY(); }
	public StringPrefField getLongitude() { return getLastLocationY(); }
	public StringPrefField locationY() { return getLastLocationY(); }
	public FloatPrefField floatViewX() { return getFloatX(); }
	public FloatPrefField floatViewY() { return getFloatY(); }
	/**
	 * floatViewDocked reads isDisplayRight, and floatViewEnabled reads onlyDisplayOnHome, whose
	 * default is true.
	 */
	public BooleanPrefField floatViewDocked() { return getIsDisplayRight(); }
	public BooleanPrefField floatViewEnabled() { return getOnlyDisplayOnHome(); }
	/**
	 * Three aliases share the lastPickCourtId key and three share lastPickCourtName, so setting a
	 * home court also changes the last court.
	 */
	public StringPrefField lastCourtId() { return getLastPickCourtId(); }
	public StringPrefField homeCourtId() { return getLastPickCourtId(); }
	public StringPrefField lastLocationId() { return getLastPickCourtId(); }
	public StringPrefField lastCourtName() { return getLastPickCourtName(); }
	public StringPrefField homeCourtName() { return getLastPickCourtName(); }
	public StringPrefField lastLocationName() { return getLastPickCourtName(); }
	public StringPrefField lastCircleId() { return getLastPickCircleId(); }
	public StringPrefField lastCircleName() { return getLastPickCircleName(); }
	public StringPrefField homeCircleName() { return getLastPickCircleName(); }
}
