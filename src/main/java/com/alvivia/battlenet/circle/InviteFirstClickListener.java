/*
 * Forwards a tap to the invite activity's shareInvite method, whichever view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class InviteFirstClickListener implements View.OnClickListener {
    final CircleInviteAct_ activity;

    InviteFirstClickListener(CircleInviteAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareInvite();
    }
}
