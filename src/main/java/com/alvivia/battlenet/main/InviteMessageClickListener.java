/*
 * Click handler for an invite message view that removes the view from messageViews, refreshes the
 * top adapter, then fetches the activity by the message's invite code.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

class InviteMessageClickListener implements View.OnClickListener {
    private final ActiMessage message;
    private final MainActivity activity;

    InviteMessageClickListener(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        activity.messageViews.remove(v);
        activity.actiTopAdapterInstance.notifyDataSetChanged();
        activity.fetchActiByInviteCode(message.getInvite_code());
    }
}
