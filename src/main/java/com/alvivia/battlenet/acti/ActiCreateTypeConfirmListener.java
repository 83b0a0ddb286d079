/*
 * Click handler that only calls ActiCreateTypeAct.confirm and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeConfirmListener implements View.OnClickListener {

    final ActiCreateTypeAct activity;

    ActiCreateTypeConfirmListener(ActiCreateTypeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirm();
    }
}
