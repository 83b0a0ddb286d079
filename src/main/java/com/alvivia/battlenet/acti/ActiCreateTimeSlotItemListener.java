/*
 * Click handler for a time slot. It moves the check mark from the previously selected slot to the
 * tapped one, then records the new index and the matching time option before refreshing.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.widget.TimeItem;

class ActiCreateTimeSlotItemListener implements View.OnClickListener {

    final ActiCreateTimeAct activity;

    ActiCreateTimeSlotItemListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((TimeItem) activity.timeItems.get(activity.timeList.getValue())).setCheck(false);
        ((TimeItem)v).setCheck(true);
        activity.timeList.setValue(activity.timeItems.indexOf(v));
        // The time is looked up in timeOptions at the same index as in timeItems, so the two lists
        // must stay in the same order and have the same length.
        activity.selectedTime = activity.timeOptions.get(activity.timeList.getValue());
        activity.refreshSelection();
    }
}
