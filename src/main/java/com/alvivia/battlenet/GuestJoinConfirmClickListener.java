/*
 * Click listener on the guest-join screen that triggers the activity's lookup of an activity by
 * invite code.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinConfirmClickListener implements View.OnClickListener {
    final GuestJoinAct_ activity;

    GuestJoinConfirmClickListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryActivityByInviteCode();
    }
}
