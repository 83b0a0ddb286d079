package com.alvivia.battlenet.user;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.utils.Encryptor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Accounts for the user tests (registered through AppHarness), app URLs and option dialogs. */
final class Accounts {

	/**
	 * A holder of static helpers; it has no instances.
	 */
	private Accounts() {
	}

	/**
	 * The form fields of an account for AppHarness.register: the phone (null: a guest) and the password
	 * "secret1" (sent encrypted, as the app does), with gender, picture and city.
	 */
	static String[] form(String phone) {
		// A null phone is sent as an empty string.
		return new String[] {"phone_number", phone == null ? "" : phone, "password", Encryptor.encrypt("secret1"),
				"gender", "1", "local_pic_name", "sys_user_icon_100", "city_code", "257"};
	}

	/** Clicks the row of the open option dialog that shows the text. */
	static void clickDialogItem(String text) {
		// The dialog's views are searched depth-first from the decor view.
		if (!click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) {
			throw new AssertionError("no dialog item " + text);
		}
	}

	private static boolean click(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			// performClick answers false when the view has no click listener, and the search then
			// goes on to later views.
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
