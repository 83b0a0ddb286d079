package com.alvivia.battlenet.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: a title and a value. The layout sets the title with android:text, the hint
 * with android:hint and the input type with android:inputType; android:editable="false" makes the
 * row a picked value (text plus arrow, set through setDefaultText) instead of an input box.
 */
public class SettingItemView extends LinearLayout {
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	EditText contextEdit;

	ImageView imgView;

	TextView contextDefault;

	TextView title;

	private final String titleText;
	private final String hintText;
	private final int inputType;
	private final boolean editable;

	public SettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		titleText = readText(context, attrs, "text");
		hintText = readText(context, attrs, "hint");
		// When android:inputType is absent, the row takes plain text.
		inputType = attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_TEXT);
		// When android:editable is absent, the row is an input box.
		editable = attrs.getAttributeBooleanValue(ANDROID_NS, "editable", true);
	}

	/**
	 * A string attribute, either literal or a @string reference; null when absent.
	 */
	private static String readText(Context context, AttributeSet attrs, String name) {
		int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
		return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID_NS, name);
	}

	/**
	 * Runs once the four child views are bound.
	 */
	void initViews() {
		// A null title or hint shows as empty.
		title.setText(titleText);
		contextEdit.setHint(hintText);
		contextEdit.setInputType(inputType);
		// An editable row shows only the input box. Otherwise it shows the text and the arrow.
		contextEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
		contextDefault.setVisibility(editable ? View.GONE : View.VISIBLE);
		imgView.setVisibility(editable ? View.GONE : View.VISIBLE);
	}

	/**
	 * Sets the row's value: it shows in whichever of the two views the row uses, and getValue
	 * returns it until the user edits it.
	 */
	public void setDefaultText(String text) {
		// Both views are set so the value shows whichever view the row uses.
		contextEdit.setText(text);
		contextDefault.setText(text);
	}

	public String getValue() {
		// This always reads the input box, even when it is hidden.
		return contextEdit.getText().toString();
	}
}
