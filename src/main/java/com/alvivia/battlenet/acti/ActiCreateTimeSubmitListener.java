/*
 * Click handler that only calls ActiCreateTimeAct_.showTimePicker and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeSubmitListener implements View.OnClickListener {

    final ActiCreateTimeAct_ activity;

    ActiCreateTimeSubmitListener(ActiCreateTimeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTimePicker();
    }
}
