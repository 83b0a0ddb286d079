/*
 * Keeps the horizontal date strip in step with the vertical calendar list. On each scroll it
 * updates the indicator and finds the date of the first visible calendar item. The matching
 * dateItems entry is marked hasPick Y and every other entry N, and the strip scrolls so the match
 * sits about three slots from the left.
 */
package com.alvivia.battlenet.main;

import android.widget.AbsListView;

class DateScrollListener implements android.widget.AbsListView.OnScrollListener {
    final MainActivity activity;

    DateScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // The date adapter redraws only once scrolling stops; onScroll changes the flags without
        // notifying it.
        if(i == SCROLL_STATE_IDLE)
            activity.dateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        activity.updateIndicator();

        // i is the first visible position, used directly as an index into calendarItems; it
        // returns early when the list is empty or i is past its end.
        if(activity.calendarItems.size() == 0 || i >= activity.calendarItems.size())
            return;

        String dateStr = activity.calendarItems.get(i).getDateStr();

        for(int idx = 0; idx < activity.dateItems.size(); ++idx) {
            if(dateStr.equals(activity.dateItems.get(idx).get("tagStr"))) {
                activity.currentDateIndex = idx;
                // For example, idx 5 scrolls the strip to position 2, and idx 0 to 3 all scroll to
                // 0.
                activity.dateList.smoothScrollToPositionFromLeft(idx - 3 > 0 ? idx - 3 : 0, 0, 200);
                activity.dateItems.get(idx).put("hasPick", "Y");
            } else
                activity.dateItems.get(idx).put("hasPick", "N");
        }
    }
}
