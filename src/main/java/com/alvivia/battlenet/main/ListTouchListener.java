/*
 * Touch listener for the calendar list that, on any touch event, gives calendarList its scroll
 * listener and clears dateList's; returning false lets the list still handle the touch.
 */
package com.alvivia.battlenet.main;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
    final private MainActivity activity;

    ListTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.calendarList.setOnScrollListener(activity.calendarScrollListener);
        activity.dateList.setOnScrollListener(null);
        return false;
    }
}
