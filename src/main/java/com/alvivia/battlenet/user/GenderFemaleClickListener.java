/*
 * Closes the current popup, sets the settings activity's gender to "2" and shows the female label
 * in its sex item; UserSettingRequest later sends that gender value.
 */
package com.alvivia.battlenet.user;

import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DialogUtils;

class GenderFemaleClickListener implements View.OnClickListener {

    private final UserSettingAct activity;

    GenderFemaleClickListener(UserSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPopup();
        activity.gender = "2";
        activity.sexItem.setDefaultText(activity.getString(R.string.sex_f));
    }
}
