/*
 * Click handler that ignores the clicked view and has the settings activity open the password
 * settings.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingLogoutListener implements View.OnClickListener {
    final MainSettingAct_ activity;

    MainSettingLogoutListener(MainSettingAct_ mainSettingAct_) {
        this.activity = mainSettingAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.openPswSetting();
    }
}
