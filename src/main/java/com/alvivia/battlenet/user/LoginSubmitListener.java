/*
 * Click handler that ignores the clicked view and toggles whether the login password is visible.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {
    final LoginAct_ activity;

    LoginSubmitListener(LoginAct_ loginAct_) {
        this.activity = loginAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.togglePasswordVisibility();
    }
}
