/*
 * Click handler that only calls ActiDetailAct2_.openPkList and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailAct2ClickListener6 implements View.OnClickListener {

    final ActiDetailAct2_ activity;

    ActiDetailAct2ClickListener6(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPkList();
    }
}
