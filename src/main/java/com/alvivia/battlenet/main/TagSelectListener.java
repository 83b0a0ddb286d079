/*
 * Click handler for the horizontal date strip. It moves the pick to the tapped date, scrolls the
 * strip so that date sits three slots from the left, and scrolls the calendar list to that date's
 * first item.
 */
package com.alvivia.battlenet.main;

import android.annotation.TargetApi;
import android.view.View;

import it.sephiroth.android.library.widget.AdapterView;

class TagSelectListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    TagSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.dateItems.get(activity.currentDateIndex).put("hasPick", "N");
        activity.currentDateIndex = i;
        String date = activity.dateItems.get(i).get("tagStr");

        // For example, i 2 scrolls to 0 and i 4 scrolls to 1.
        activity.dateList.smoothScrollToPositionFromLeft(i < 4 ? 0 : i - 3, 0, 200);


        activity.dateItems.get(i).put("hasPick", "Y");
        activity.dateAdapter.notifyDataSetChanged();

        for(int idx = 0; idx < activity.calendarItems.size(); ++idx) {
            if(date.equals(activity.calendarItems.get(idx).getDateStr())) {
                // The target is the match index plus one; when no calendar item has the date, the
                // list does not scroll.
                activity.calendarList.smoothScrollToPositionFromTop(idx + 1, 0, 200);
                break;
            }
        }
    }
}
