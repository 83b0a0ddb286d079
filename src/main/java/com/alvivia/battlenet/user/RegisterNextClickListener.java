/*
 * Calls the registration activity's checkPhoneAvailable on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class RegisterNextClickListener implements View.OnClickListener {

    private final RegisterAct_ activity;

    RegisterNextClickListener(RegisterAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkPhoneAvailable();
    }
}
