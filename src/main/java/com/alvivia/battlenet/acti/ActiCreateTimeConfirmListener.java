/*
 * Click handler that calls ActiCreateTimeAct.returnResult and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTimeConfirmListener implements View.OnClickListener {

    final ActiCreateTimeAct activity;

    ActiCreateTimeConfirmListener(ActiCreateTimeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnResult();
    }
}
