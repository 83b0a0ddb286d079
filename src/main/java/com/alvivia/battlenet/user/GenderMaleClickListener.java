/*
 * Closes the current popup, sets the settings activity's gender to "1" and shows the male label in
 * its sex item; UserSettingRequest later sends that gender value.
 */
package com.alvivia.battlenet.user;

import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DialogUtils;

class GenderMaleClickListener implements View.OnClickListener {

    private final UserSettingAct activity;

    GenderMaleClickListener(UserSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPopup();
        activity.gender = "1";
        activity.sexItem.setDefaultText(activity.getString(R.string.sex_m));
    }
}
