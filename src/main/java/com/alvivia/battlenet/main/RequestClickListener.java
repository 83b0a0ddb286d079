/*
 * Accept action for a circle join request. It closes the dialog and replies true for the request
 * id of the message held by its parent listener.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class RequestClickListener implements View.OnClickListener {

    final CircleJoinRequestClickListener item;

    RequestClickListener(CircleJoinRequestClickListener item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
        item.activity.replyJoinCircle(item.message.getRequest_id(), true);
    }
}
