/*
 * Click handler that starts UserSettingAct_ from MainActivity with an explicit Intent and no
 * extras.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.user.UserSettingAct_;

class UserSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    UserSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, UserSettingAct_.class);
        activity.startActivity(intent);
    }
}
