/*
 * Calls the registration activity's verifyCode on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class RegisterGetCodeClickListener implements View.OnClickListener {

    private final RegisterAct_ activity;

    RegisterGetCodeClickListener(RegisterAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verifyCode();
    }
}
