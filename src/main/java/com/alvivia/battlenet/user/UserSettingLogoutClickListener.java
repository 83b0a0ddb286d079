/*
 * Calls the settings activity's startImagePick on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class UserSettingLogoutClickListener implements View.OnClickListener {
    private final UserSettingAct_ activity;

    UserSettingLogoutClickListener(UserSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startImagePick();
    }
}
