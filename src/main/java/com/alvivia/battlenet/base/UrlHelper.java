/*
 * Builds request URLs from format strings, optionally adding the stored user id and session token,
 * and replaces spaces with %20.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;

import com.alvivia.battlenet.BNApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlHelper {

	public static String urlEncode(String str) {
		try {
			str = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	public static String buildUrl(String format, boolean useLoginToken, Object... arg) {
		if (useLoginToken) {
			// If either login value is empty, the URL is built without them rather than with empty
			// parameters.
			if (TextUtils.isEmpty(BNApplication.dataManager.sessionToken().get())
					|| TextUtils.isEmpty(BNApplication.dataManager.userId().get())) {
				return encodeSpaces(String.format(format, arg));
			}
			// With no arguments the login values start with "?", so the format must not already
			// contain a query; with arguments they are appended with "&", after a query the format
			// supplies.
			if (arg == null || arg.length == 0)
				return encodeSpaces(format + "?user_id=" + BNApplication.dataManager.userId().get()
						+ "&session_token="
						+ BNApplication.dataManager.sessionToken().get());
			return encodeSpaces(String.format(format, arg) + "&user_id="
					+ BNApplication.dataManager.userId().get()
					+ "&session_token="
					+ BNApplication.dataManager.sessionToken().get());
		}

		return encodeSpaces(String.format(format, arg));
	}

	public static String buildUrl(String format, Object... arg) {
		return buildUrl(format, true, arg);
	}

	public static String buildDebugUrl(String format, boolean useLoginToken, Object... arg) {
		return buildUrl(format, useLoginToken, arg);
	}

	public static Map<String, String> addUserParams(Map<String, String> params) {
		// Adds to and returns the same map the caller passed in.
		params.put("user_id", BNApplication.dataManager.userId().get());
		params.put("session_token", BNApplication.dataManager.sessionToken().get());
		return params;
	}

	public static String encodeSpaces(String url) {
		return url.replace(" ", "%20");
	}
}
