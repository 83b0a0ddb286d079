/*
 * Calls the settings activity's startCityPick on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class UserSettingAvatarClickListener implements View.OnClickListener {
    private final UserSettingAct_ activity;

    UserSettingAvatarClickListener(UserSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startCityPick();
    }
}
