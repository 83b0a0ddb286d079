/*
 * Click handler that only calls ActiDetailAct2_.openSignCheck and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailAct2ClickListener4 implements View.OnClickListener {

    final ActiDetailAct2_ activity;

    ActiDetailAct2ClickListener4(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openSignCheck();
    }
}
