/*
 * Click handler that only calls ActiCreateTimeAct_.showDatePicker and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeResetListener implements View.OnClickListener {

    final ActiCreateTimeAct_ activity;

    ActiCreateTimeResetListener(ActiCreateTimeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
