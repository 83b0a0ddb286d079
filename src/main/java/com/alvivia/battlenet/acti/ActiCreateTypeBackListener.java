/*
 * Click handler that only calls ActiCreateTypeAct_.pickCircle and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeBackListener implements View.OnClickListener {

    final ActiCreateTypeAct_ activity;

    ActiCreateTypeBackListener(ActiCreateTypeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickCircle();
    }
}
