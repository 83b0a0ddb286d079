/*
 * Calls the settings activity's saveUserInfo on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class UserSettingSaveClickListener implements View.OnClickListener {

    private final UserSettingAct activity;

    UserSettingSaveClickListener(UserSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveUserInfo();
    }
}
