/*
 * Click handler that ignores the clicked view and asks the login activity to log in.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
    final LoginAct_ activity;

    LoginRegisterListener(LoginAct_ loginAct_) {
        this.activity = loginAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.login();
    }
}
