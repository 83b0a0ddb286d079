/*
 * Click handler for a child row of a user calendar item that opens the PK list for the activity id
 * taken from the child's content.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.main.vo.UserCalendarItem;

class CalendarChildItemClickListener implements View.OnClickListener {
    private final UserCalendarItem.ChildItem item;
    private final MainActivity activity;

    CalendarChildItemClickListener(MainActivity activity, UserCalendarItem.ChildItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        activity.openPkList(item.getContent().getActivity_id());
    }
}
