/*
 * Click listener that forwards the clicked view to the guest-join activity's onJoinClick, the same
 * target as GuestJoinSecondClickListener.
 */
package com.alvivia.battlenet;

import android.view.View;

class GuestJoinFirstClickListener implements View.OnClickListener {
    final GuestJoinAct_ activity;
    GuestJoinFirstClickListener(GuestJoinAct_ activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.onJoinClick(v);
    }
}
