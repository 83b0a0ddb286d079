/*
 * Touch listener that decides which list keeps a scroll listener: a press records its x, and a
 * move or release more than 50 px sideways from that point reattaches dateList's scroll listener.
 * Every other path, including the press itself, clears calendarList's listener, and every path
 * returns false so the view still gets the touch.
 */
package com.alvivia.battlenet.main;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final private MainActivity activity;

    SwipeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.dragOffset = event.getX();
            activity.dateList.setOnScrollListener(null);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, a press at x 100 followed by a move to 160 differs by 60, which is over
            // 50, so dateList scrolls; a move to 130 differs by only 30 and falls through.
            if (Math.abs(event.getX() - activity.dragOffset) > 50) {
                activity.dateList.setOnScrollListener(activity.dateScrollListener);
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(event.getX() - activity.dragOffset) > 50) {
                activity.dateList.setOnScrollListener(activity.dateScrollListener);
                return false;
            }
        }

        activity.calendarList.setOnScrollListener(null);
        return false;
    }
}
