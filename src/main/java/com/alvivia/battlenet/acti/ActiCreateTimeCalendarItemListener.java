/*
 * Click handler for a day cell. It unchecks the previously selected cell, checks the tapped one,
 * stores its index and formatted date on ActiCreateTimeAct, and then asks the activity to refresh.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.CalendarItem;

class ActiCreateTimeCalendarItemListener implements View.OnClickListener {

    final ActiCreateTimeAct activity;

    ActiCreateTimeCalendarItemListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((CalendarItem) activity.dateItems.get(activity.dateList.getValue())).setCheck(false);
        ((CalendarItem)v).setCheck(true);
        // The stored index comes from the tapped view's position in dateItems, so the view must be
        // one of those items.
        activity.dateList.setValue(activity.dateItems.indexOf(v));
        // The view's tag must be a Long, because it is cast before being formatted with the
        // yyyy-MM-dd pattern.
        activity.selectedDate = DateUtils.format((Long)(v.getTag()), "yyyy-MM-dd");
        activity.refreshSelection();
    }
}
