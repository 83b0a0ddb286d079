/*
 * Click handler for a circle join request message that removes the view from messageViews,
 * refreshes the top adapter, then shows a confirm dialog with the message text and two buttons.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleJoinRequestClickListener implements View.OnClickListener {
    /**
     * Package-private so that RejectClickListener, holding this object as its owner, can read the
     * request id and reach the activity.
     */
    final CircleMessage message;
    final MainActivity activity;

    CircleJoinRequestClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        activity.messageViews.remove(v);
        activity.actiTopAdapterInstance.notifyDataSetChanged();

        DialogUtils.showConfirmDialog(activity, message.getText(), "拒绝", new RejectClickListener(this), "批准", new RequestClickListener(this));
    }
}
