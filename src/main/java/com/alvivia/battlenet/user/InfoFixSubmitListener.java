/*
 * Click handler that ignores the clicked view and asks the activity to start picking an avatar.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixSubmitListener implements View.OnClickListener {
    final InfoFixAct2_ activity;

    InfoFixSubmitListener(InfoFixAct2_ infoFixAct2_) {
        this.activity = infoFixAct2_;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickAvatar();
    }
}
