/*
 * Calls the settings activity's startLevelPick on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class UserSettingSubmitClickListener implements View.OnClickListener {
    private final UserSettingAct_ activity;

    UserSettingSubmitClickListener(UserSettingAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startLevelPick();
    }
}
