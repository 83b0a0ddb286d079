/*
 * Click handler that ignores the clicked view and starts logout through the settings activity.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MainSettingItemListener implements View.OnClickListener {
    final MainSettingAct_ activity;

    MainSettingItemListener(MainSettingAct_ mainSettingAct_) {
        this.activity = mainSettingAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.logout();
    }
}
