/*
 * Click handler that passes every click, along with the clicked view, to the activity's gender
 * handler.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixClickListener3 implements View.OnClickListener {
    final InfoFixAct2_ activity;

    InfoFixClickListener3(InfoFixAct2_ infoFixAct2_) {
        this.activity = infoFixAct2_;
    }

    @Override
    public void onClick(View view) {
        this.activity.onGenderClicked(view);
    }
}
