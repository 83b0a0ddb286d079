/*
 * Forwards a tap to the invite activity's openInviteFriends method, whichever view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class InviteSecondClickListener implements View.OnClickListener {
    final CircleInviteAct_ activity;

    InviteSecondClickListener(CircleInviteAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openInviteFriends();
    }
}
