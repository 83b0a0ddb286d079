/*
 * Reject button handler for a circle join request dialog that dismisses the dialog, then replies
 * false for the owner message's request id through the activity.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class RejectClickListener implements View.OnClickListener {
    final CircleJoinRequestClickListener owner;

    RejectClickListener(CircleJoinRequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog();
        owner.activity.replyJoinCircle(owner.message.getRequest_id(), false);
    }
}
