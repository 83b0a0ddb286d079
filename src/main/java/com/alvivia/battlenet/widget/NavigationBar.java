package com.alvivia.battlenet.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;

/**
 * Older title bar: a left (back) view, a title and a right view, all clicks going through
 * NavigationBarClickListener. The layout sets the title with android:text, the right text with
 * android:hint and the right icon with android:drawableRight; the right view shows only when it
 * has a text or an icon.
 */
public class NavigationBar extends RelativeLayout {
	/**
	 * The android: attributes set on this custom view are read from this namespace.
	 */
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	/**
	 * Takes over the left and right clicks when set.
	 */
	OnNavigationActionListener actionListener;

	View leftView;

	private TextView titleView;

	private TextView rightView;

	public NavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.navigation_bar, this, true);
		leftView = findViewById(R.id.nav_left);
		titleView = (TextView) findViewById(R.id.nav_title);
		rightView = (TextView) findViewById(R.id.nav_right_view);

		// The left and right views share one listener.
		NavigationBarClickListener clickListener = new NavigationBarClickListener(this);
		leftView.setOnClickListener(clickListener);
		rightView.setOnClickListener(clickListener);

		String title = readText(context, attrs, "text");
		if (title != null) {
			titleView.setText(title);
		}
		String rightText = readText(context, attrs, "hint");
		// 0 means no drawableRight was set.
		int rightIcon = attrs.getAttributeResourceValue(ANDROID_NS, "drawableRight", 0);
		if (rightIcon != 0) {
			rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
		}
		// rightText may be null, which shows as empty.
		rightView.setText(rightText);
		rightView.setVisibility(rightIcon != 0 || !TextUtils.isEmpty(rightText) ? View.VISIBLE : View.GONE);
	}

	/**
	 * A string attribute, either literal or a @string reference; null when absent.
	 */
	private static String readText(Context context, AttributeSet attrs, String name) {
		// A non-zero resource value means an @string reference. Otherwise the value is the literal
		// text, or null when the attribute is absent.
		int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
		return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(ANDROID_NS, name);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * Replaces the right view's default handling.
	 */
	public void setRightListener(View.OnClickListener listener) {
		// After this, right clicks no longer reach the shared NavigationBarClickListener.
		rightView.setOnClickListener(listener);
	}
}
