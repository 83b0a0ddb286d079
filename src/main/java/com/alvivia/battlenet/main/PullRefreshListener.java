/*
 * Pull handler for the calendar list: a refresh reloads a fixed window around now, and a load-more
 * fetches the 30 days before the activity's startTime until that start is 180 days in the past.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.PullLoadListener;

class PullRefreshListener implements PullLoadListener {

    private final MainActivity activity;

    PullRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        long now = DateUtils.now();
        // The window runs from two weeks back (1,209,600,000 ms, which still fits in int) to 15
        // weeks ahead (9,072,000,000 ms, which needs the long literal).
        String startTime = DateUtils.formatTime(now - 1000 * 60 * 60 * 24 * 7 * 2, "yyyy-MM-dd HH:mm:ss");
        String endTime = DateUtils.formatTime(now + 1000L * 60 * 60 * 24 * 7 * 15, "yyyy-MM-dd HH:mm:ss");
        activity.loadUserCalendar(true, startTime, endTime);
        activity.calendarList.stopRefresh();
        activity.calendarList.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        String endTime = new String(activity.startTime);
        long start = DateUtils.parseTime(activity.startTime, "yyyy-MM-dd HH:mm:ss");
        // The cutoff is 180 days (15,552,000,000 ms); once reached, load-more is disabled and a
        // toast replaces the fetch.
        if (DateUtils.now() - start >= 1000L * 60 * 60 * 24 * 30 * 6) {
            // exceed 6 months
            activity.calendarList.setPullLoadEnable(false);
            DialogUtils.showToast("抱歉，不能加载更早之前的数据了...");
        } else {
            // For example, a startTime 40 days ago requests from 70 days ago up to that old
            // startTime, which is passed as the end.
            String newStart = DateUtils.formatTime(start - 1000L * 60 * 60 * 24 * 30, "yyyy-MM-dd HH:mm:ss");
            activity.loadUserCalendar(false, newStart, endTime);
            activity.calendarList.stopRefresh();
            activity.calendarList.stopLoadMore();
        }
    }
}
