/*
 * Click handler that starts MainSettingAct_ from MainActivity with an explicit Intent and no
 * extras.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.user.MainSettingAct_;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainSettingAct_.class);
        activity.startActivity(intent);
    }

}
