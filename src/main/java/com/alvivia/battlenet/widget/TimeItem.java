/*
 * Shows one time label that switches between a checked look (green background, white text) and an
 * unchecked look (transparent background, grey text). It remembers the flag so getIsCheck can
 * report it.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;

public class TimeItem extends LinearLayout {
    private TextView textView;
    private Boolean checked = false;

    public TimeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches time_item as a child of this layout before the text view is looked up;
        // setTimeText and setCheck both need textView to be non-null.
        LayoutInflater.from(getContext()).inflate(R.layout.time_item, this, true);
        textView = (TextView) this.findViewById(R.id.time_item_time);
    }

    public void setTimeText(final String text, boolean isCheck) {
        textView.setText(text);
        setCheck(isCheck);
    }

    public Boolean getIsCheck() {
        return checked;
    }
    
    public void setCheck(boolean isCheck) {
        // The flag is stored before styling, so getIsCheck always matches the last value passed
        // in.
        checked = isCheck;
        if (isCheck) {
            textView.setBackgroundResource(R.drawable.green_bg0);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.color.transparent);
            textView.setTextColor(getResources().getColor(R.color.gray_1));
        }
    }
}
