/*
 * Handles a tap on a calendar day on the create screen: moves the check mark to the tapped day,
 * syncs the picker to its index, stores the date and refreshes the date text.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.CalendarItem;

class CalendarItemClickListener implements View.OnClickListener {
    ActiCreate2Act activity;

    CalendarItemClickListener(ActiCreate2Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ((CalendarItem) activity.dateItems.get(activity.datePicker.getValue())).setCheck(false);
        ((CalendarItem) view).setCheck(true);
        activity.datePicker.setValue(activity.dateItems.indexOf(view));
        // Each day view keeps its epoch-millisecond time as a Long tag, which is formatted here as
        // yyyy-MM-dd.
        activity.date = DateUtils.format((Long) view.getTag(), "yyyy-MM-dd");
        activity.updateDateText();
    }
}
