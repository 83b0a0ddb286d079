package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.user.UserSettingAct_;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does the same as UserSettingClickListener.
        Intent intent = new Intent(activity, UserSettingAct_.class);
        activity.startActivity(intent);
    }

}
