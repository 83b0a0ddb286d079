/*
 * Calls the activity's submitPasswordChange on each click.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class PswSettingClickListener implements View.OnClickListener {

    private final PswSettingAct activity;

    PswSettingClickListener(PswSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPasswordChange();
    }

}
