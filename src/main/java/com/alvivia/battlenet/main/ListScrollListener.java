/*
 * Counterpart to DateScrollListener: when the horizontal date strip scrolls, it picks one date
 * entry, marks it, and scrolls the calendar list to the first item with that date.
 */
package com.alvivia.battlenet.main;

import android.annotation.TargetApi;

import it.sephiroth.android.library.widget.AbsHListView;

class ListScrollListener implements AbsHListView.OnScrollListener {
    final MainActivity activity;

    ListScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsHListView absHListView, int i) {
        // The adapter redraws only when scrolling stops.
        if(i == AbsHListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.dateAdapter.notifyDataSetChanged();
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onScroll(AbsHListView absHListView, int i, int i2, int i3) {
        if(activity.dateItems.size() == 0)
            return;

        String pickDate;
        int firstPosition = activity.dateList.getFirstVisiblePosition();

        // Clears the previous pick before currentDateIndex is replaced, so at most one entry stays
        // marked Y.
        activity.dateItems.get(activity.currentDateIndex).put("hasPick", "N");
        // The slot three past the first visible one is used only when firstPosition is above 3 and
        // that slot exists. For example, with 20 dates, first visible 5 picks index 8, while first
        // visible 2 picks index 2.
        if(firstPosition + 3 < activity.dateItems.size() && firstPosition > 3) {
            activity.currentDateIndex = firstPosition + 3;
            pickDate = activity.dateItems.get(firstPosition + 3).get("tagStr");
        }
        else {
            activity.currentDateIndex = firstPosition;
            pickDate = activity.dateItems.get(firstPosition).get("tagStr");
        }
        activity.dateItems.get(activity.currentDateIndex).put("hasPick", "Y");

        // Scrolls to the first calendar item with the picked date; if no item matches, the list
        // stays where it is.
        for(int idx = 0; idx < activity.calendarItems.size(); ++idx) {
            if(pickDate.equals(activity.calendarItems.get(idx).getDateStr())) {
                activity.calendarList.smoothScrollToPositionFromTop(idx, 0, 200);
                break;
            }
        }
        activity.updateIndicator();
    }
}
