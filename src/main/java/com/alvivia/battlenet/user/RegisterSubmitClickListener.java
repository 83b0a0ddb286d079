/*
 * Toggles the password field's visibility through the registration activity on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {

    private final RegisterAct_ activity;

    RegisterSubmitClickListener(RegisterAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.togglePasswordVisibility();

    }
}
