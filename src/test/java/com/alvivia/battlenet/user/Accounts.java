package com.alvivia.battlenet.user;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.alvivia.battlenet.utils.Encryptor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Accounts for the user tests, made through the stub server's user/register over HTTP and signed
 * in the way the app stores a session (user id and token in dataManager, the user info in UserManager).
 */
final class Accounts {

	static final String BASE = "http://203.0.113.10:8008/badminton/jianghu/";

	private Accounts() {
	}

	/** GETs an app URL (through the proxy to the stub server) and answers the body. */
	static byte[] fetch(String url) throws Exception {
		AppHarness.server();
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		in.close();
		return out.toByteArray();
	}

	static JsonObject call(String pathAndQuery) throws Exception {
		return new Gson().fromJson(new String(fetch(BASE + pathAndQuery), "UTF-8"), JsonObject.class);
	}

	/** A registered account with the password "secret1" (sent encrypted, as the app does); answers its id. */
	static String register(String phone, String nickname) throws Exception {
		return call("user/register?phone_number=" + phone + "&password=" + UrlHelper.urlEncode(Encryptor.encrypt("secret1"))
				+ "&nickname=" + UrlHelper.urlEncode(nickname) + "&gender=1&local_pic_name=sys_user_icon_100&city_code=257")
				.getAsJsonObject("result").get("user_id").getAsString();
	}

	/** Registers (phone given) or makes a guest (phone null), then signs the app in as that user. */
	static UserInfo signIn(String phone, String nickname) throws Exception {
		String query = phone == null ? "" : "phone_number=" + phone + "&password="
				+ UrlHelper.urlEncode(Encryptor.encrypt("secret1")) + "&";
		JsonObject session = call("user/register?" + query + "nickname=" + UrlHelper.urlEncode(nickname)
				+ "&gender=1&local_pic_name=sys_user_icon_100&city_code=257").getAsJsonObject("result");
		BNApplication.dataManager.userId().put(session.get("user_id").getAsString());
		BNApplication.dataManager.sessionToken().put(session.get("session_token").getAsString());
		UserInfo info = new Gson().fromJson(call(UrlHelper.buildUrl("user/get_user_info", new Object[0]))
				.get("result"), UserInfo.class);
		UserManager.setUserInfo(info);
		return info;
	}

	/** Clicks the row of the open option dialog that shows the text. */
	static void clickDialogItem(String text) {
		if (!click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) {
			throw new AssertionError("no dialog item " + text);
		}
	}

	private static boolean click(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (click(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}
}
