/*
 * Click listener on the guest circle-join screen that hands each click to the activity's
 * onLoginClicked.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinCircleSubmitClickListener implements View.OnClickListener {
    final GuestJoinCircleAct_ activity;
    GuestJoinCircleSubmitClickListener(GuestJoinCircleAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClicked();
    }
}
