/*
 * Click listener on the guest-join screen that closes the screen through the activity's close
 * method.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinCancelClickListener implements View.OnClickListener {
    final GuestJoinAct_ activity;

    GuestJoinCancelClickListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
