package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;

/**
 * A selectable day cell showing the weekday over the day of the month; checked cells get the
 * green background with white text, like TimeItem.
 */
public class CalendarItem extends LinearLayout {
	private TextView weekView;
	private TextView dayView;

	public CalendarItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attachToRoot is true, so the inflated children are added directly under this
		// LinearLayout.
		LayoutInflater.from(getContext()).inflate(R.layout.calendar_item, this, true);
		weekView = (TextView) this.findViewById(R.id.calendar_item_week);
		dayView = (TextView) this.findViewById(R.id.calendar_item_date);
	}

	/**
	 * weekResId is the weekday's string resource.
	 */
	public void setDay(int weekResId, String day, boolean isCheck) {
		weekView.setText(weekResId);
		dayView.setText(day);
		// Both checked states are fully set here, so a reused cell never keeps its earlier look.
		setCheck(isCheck);
	}

	public void setCheck(boolean isCheck) {
		// The background and both text colours change together: white on green when checked, gray
		// on transparent when not.
		int textColor = getResources().getColor(isCheck ? R.color.white : R.color.gray_1);
		if (isCheck) {
			setBackgroundResource(R.drawable.green_bg0);
		} else {
			setBackgroundResource(R.color.transparent);
		}
		weekView.setTextColor(textColor);
		dayView.setTextColor(textColor);
	}
}
