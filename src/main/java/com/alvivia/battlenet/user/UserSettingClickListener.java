/*
 * Click handler that ignores the clicked view and has the user settings activity show the gender
 * dialog.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class UserSettingClickListener implements View.OnClickListener {
    final UserSettingAct_ activity;

    UserSettingClickListener(UserSettingAct_ userSettingAct_) {
        this.activity = userSettingAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.showGenderDialog();
    }
}
