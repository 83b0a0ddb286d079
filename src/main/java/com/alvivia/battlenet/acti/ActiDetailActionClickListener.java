/*
 * Click handler that only calls ActiDetailAct2.openEdit and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailActionClickListener implements View.OnClickListener {

    final ActiDetailAct2 activity;

    ActiDetailActionClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openEdit();
    }
}
