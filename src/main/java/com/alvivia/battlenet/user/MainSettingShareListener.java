/*
 * Click handler that ignores the clicked view and has the settings activity open the about screen.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingShareListener implements View.OnClickListener {
    final MainSettingAct_ activity;

    MainSettingShareListener(MainSettingAct_ mainSettingAct_) {
        this.activity = mainSettingAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.openAbout();
    }
}
