/*
 * Passes each click, together with the clicked view, to the info-fix activity's onGenderClicked.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixClickListener2 implements View.OnClickListener {

    private final InfoFixAct2_ activity;

    InfoFixClickListener2(InfoFixAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onGenderClicked(v);
    }
}
