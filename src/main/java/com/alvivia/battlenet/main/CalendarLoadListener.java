/*
 * Volley callback that applies a calendar response to MainActivity. It resets or keeps the
 * calendar lists and inserts every returned child item, tagged with its day's date. Some items are
 * also collected into todayItems, and then the date strip and the adapters are refreshed. refresh
 * chooses between a full reset and a paged append that moves startTime to the cursor captured when
 * the listener was made.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.main.vo.CalendarResult;
import com.alvivia.battlenet.main.vo.UserCalendarItem;
import com.alvivia.battlenet.utils.DialogUtils;

class CalendarLoadListener implements Response.Listener<CalendarResult> {
    final boolean refresh;
    final String cursor;
    final MainActivity activity;

    CalendarLoadListener(MainActivity activity, boolean refresh, String cursor) {
        this.activity = activity;
        this.refresh = refresh;
        this.cursor = cursor;
    }

    @Override
    public void onResponse(CalendarResult result) {
        // todayItems and pendingCalendarItems are rebuilt from each response, on both refresh and
        // append.
        activity.todayItems.clear();
        activity.pendingCalendarItems.clear();
        if(refresh) {
            activity.calendarItems.clear();
            activity.messageViews.clear();
            activity.actiTopAdapterInstance.notifyDataSetChanged();
            activity.initDateRange();
            activity.calendarList.setPullLoadEnable(true);
            activity.restoreUnreadMessages();
        } else {
            // On an append, startTime takes a copy of the cursor this request was made with.
            activity.startTime = new String(cursor);
        }

        // Every new item is inserted at the same index, the old end of the list, so each batch
        // lands in reverse order. For example, with 5 existing items and new items A then B, the
        // list ends with B, A. pendingCalendarItems and todayItems reverse the same way through
        // add(0, ...).
        int calendarListPos = activity.calendarItems.size();
        for(UserCalendarItem calendarItem : result.getCalendarList()) {
            for(UserCalendarItem.ChildItem item : calendarItem.getItem_list()) {
                item.setDateStr(calendarItem.getDate());
                // While the activity is in the background, items go to pendingCalendarItems
                // instead of the visible list.
                if(activity.inBackground) {
                    activity.pendingCalendarItems.add(0, item);
                } else {
                    activity.calendarItems.add(calendarListPos, item);
                }
                // Only items with type 1 whose content status is 2 or 3 are added to todayItems.
                if(item.getType() == 1
                        && (item.getContent().getStatus() == 2 || item.getContent().getStatus() == 3))
                    activity.todayItems.add(0, item);
            }
        }

        activity.buildDateList();
        activity.dateAdapter.notifyDataSetChanged();
        activity.calendarAdapter.notifyDataSetChanged();
        // Message 99 is posted to carouselHandler with a 200 ms delay, and only on a refresh.
        if(refresh)
            activity.carouselHandler.sendEmptyMessageDelayed(99, 200);
        activity.refreshMessageViews();

        activity.actiTopAdapterInstance.notifyDataSetChanged();
        DialogUtils.dismissProgress();
    }
}
