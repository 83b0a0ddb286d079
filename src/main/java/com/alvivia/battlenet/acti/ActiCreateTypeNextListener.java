/*
 * Click handler that only calls ActiCreateTypeAct_.openNameEditor and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeNextListener implements View.OnClickListener {

    final ActiCreateTypeAct_ activity;

    ActiCreateTypeNextListener(ActiCreateTypeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNameEditor();
    }
}
