package com.alvivia.battlenet.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar with a left (back) view, a title and a right action view, each side with its own
 * message tag. The layout sets the title with android:text, the right text with android:hint,
 * and the left and right icons with android:drawableLeft and android:drawableRight; the right
 * view shows only when it has a text or an icon.
 */
public class NewNavigationBar extends RelativeLayout {
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	/**
	 * Button codes as in OnNavigationActionListener: 1 for the left view, 3 for the right.
	 */
	public static final int BUTTON_LEFT = 1;
	public static final int BUTTON_RIGHT = 3;

	TextView leftView;

	ImageView leftMessageTag;

	TextView titleView;

	TextView rightView;

	ImageView rightMessageTag;

	private final String titleText;
	private final String rightText;
	private final int leftIcon;
	private final int rightIcon;

	public NewNavigationBar(Context context, AttributeSet attrs) {
		// The child views are not bound yet here, so only the attribute values are kept, and
		// initViews applies them.
		super(context, attrs);
		titleText = readText(context, attrs, "text");
		rightText = readText(context, attrs, "hint");
		leftIcon = attrs.getAttributeResourceValue(ANDROID_NS, "drawableLeft", 0);
		rightIcon = attrs.getAttributeResourceValue(ANDROID_NS, "drawableRight", 0);
	}

	/**
	 * A string attribute, either literal or a @string reference; null when absent.
	 */
	private static String readText(Context context, AttributeSet attrs, String name) {
		int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
		return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID_NS, name);
	}

	/**
	 * Runs once the child views are bound.
	 */
	void initViews() {
		// A null titleText leaves the layout's own title in place.
		if (titleText != null) {
			titleView.setText(titleText);
		}
		if (leftIcon != 0) {
			leftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
		}
		if (rightIcon != 0) {
			rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
		}
		// rightText may be null, which shows as empty.
		rightView.setText(rightText);
		rightView.setVisibility(rightIcon != 0 || !TextUtils.isEmpty(rightText) ? View.VISIBLE : View.GONE);
		// Both message tags start hidden until the setters below show them.
		leftMessageTag.setVisibility(View.GONE);
		rightMessageTag.setVisibility(View.GONE);
	}

	/**
	 * Default action of the left view until setLeftListener replaces it: back, which finishes the
	 * host activity unless it handles back itself.
	 */
	void handleLeftClick() {
		((Activity) getContext()).onBackPressed();
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

	public void setTitleText(int resId) {
		titleView.setText(resId);
	}

	public void setLeftText(String text) {
		leftView.setText(text);
	}

	/**
	 * Replaces the default back action of the left view.
	 */
	public void setLeftListener(View.OnClickListener listener) {
		leftView.setOnClickListener(listener);
	}

	/**
	 * Sets the text and shows the right view.
	 */
	public void setRightText(String text) {
		rightView.setText(text);
		// The right view is shown even when text is empty or null.
		rightView.setVisibility(View.VISIBLE);
	}

	public void setRightListener(View.OnClickListener listener) {
		rightView.setOnClickListener(listener);
	}

	/**
	 * Style 3 leaves the bar without a right action, so the right view is hidden; any other style
	 * shows it.
	 */
	public void setRightStyle(int style) {
		rightView.setVisibility(style == 3 ? View.GONE : View.VISIBLE);
	}

	public void setLeftMessageTagVisible(boolean visible) {
		leftMessageTag.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightMessageTagVisible(boolean visible) {
		rightMessageTag.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void hideButton(int button) {
		setButtonVisible(button, false);
	}

	public void showButton(int button) {
		setButtonVisible(button, true);
	}

	/**
	 * Which side views show: bit 1 the left view, bit 2 the right view, so 3 shows both.
	 */
	public void setMode(int mode) {
		// For example, mode 1 shows only the left view, 2 only the right, and 0 hides both.
		leftView.setVisibility((mode & 1) != 0 ? View.VISIBLE : View.GONE);
		rightView.setVisibility((mode & 2) != 0 ? View.VISIBLE : View.GONE);
	}

	private void setButtonVisible(int button, boolean visible) {
		int visibility = visible ? View.VISIBLE : View.GONE;
		// Codes other than BUTTON_LEFT and BUTTON_RIGHT change nothing.
		if (button == BUTTON_LEFT) {
			leftView.setVisibility(visibility);
		} else if (button == BUTTON_RIGHT) {
			rightView.setVisibility(visibility);
		}
	}
}
