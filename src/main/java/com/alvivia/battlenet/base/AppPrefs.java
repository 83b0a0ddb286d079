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
		super(context.getSharedPreferences(getPrefsName(context) + "_SPrefs", Context.MODE_PRIVATE));
		this.context = context;
	}
	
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

	public StringPrefField getLastLocationX() {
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
}
