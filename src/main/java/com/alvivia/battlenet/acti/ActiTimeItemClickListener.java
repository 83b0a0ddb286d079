/*
 * Handles a tap on a time slot on the create screen by moving the check mark, syncing the picker,
 * choosing the matching time and refreshing the date text.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.widget.TimeItem;

class ActiTimeItemClickListener implements View.OnClickListener {
    ActiCreate2Act activity;

    ActiTimeItemClickListener(ActiCreate2Act activity) {
        this.activity = activity;
    }

    /**
     * The picker value is the index of the checked slot and also the index into TIMES, so it is
     * updated before the time is read.
     */
    @Override
    public void onClick(View view) {
        ((TimeItem) activity.timeItems.get(activity.timePicker.getValue())).setCheck(false);
        ((TimeItem) view).setCheck(true);
        activity.timePicker.setValue(activity.timeItems.indexOf(view));
        activity.time = activity.TIMES[activity.timePicker.getValue()];
        activity.updateDateText();
    }
}
