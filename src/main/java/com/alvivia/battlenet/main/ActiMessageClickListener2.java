/*
 * Click handler for an activity message view that removes the clicked view from messageViews and
 * refreshes the top adapter so the list drops it, then opens the detail for the message's activity
 * id.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

class ActiMessageClickListener2 implements View.OnClickListener{
    private final ActiMessage message;
    private final MainActivity activity;

    ActiMessageClickListener2(MainActivity activity, ActiMessage msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public void onClick(View v) {
        activity.messageViews.remove(v);
        activity.actiTopAdapterInstance.notifyDataSetChanged();
        activity.openActiDetail(message.getActivity_id());
    }
}
