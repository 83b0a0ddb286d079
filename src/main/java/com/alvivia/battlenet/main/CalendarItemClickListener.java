/*
 * Handles a tap on an unread-comment tag in the calendar list by clearing that comment's need-show
 * flag and asking MainActivity to open comments for it, then refreshing the calendar list.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.comment.CommentMessageManager;

class CalendarItemClickListener implements View.OnClickListener {

    final UserCalendarAdapter adapter;

    CalendarItemClickListener(UserCalendarAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // UserCalendarAdapter sets tag 1 to 2 for activities, 3 for askyi posts and 5 for finished
        // guesses; tag 2 is the matching id.
        int msgType = (Integer) v.getTag(R.string.specific_tag_1);
        String targetId = (String) v.getTag(R.string.specific_tag_2);

        CommentMessageManager.getInstance(this.adapter.activity).updateIsNeedShow(msgType, targetId, false);

        this.adapter.activity.openComment(msgType, targetId);

        this.adapter.activity.calendarAdapter.notifyDataSetChanged();
    }
}
