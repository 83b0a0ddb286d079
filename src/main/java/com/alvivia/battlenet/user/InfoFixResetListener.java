/*
 * Click handler that ignores which view was clicked and calls the activity's submit method,
 * nothing else.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixResetListener implements View.OnClickListener {
    final InfoFixAct2_ activity;

    InfoFixResetListener(InfoFixAct2_ infoFixAct2_) {
        this.activity = infoFixAct2_;
    }

    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
