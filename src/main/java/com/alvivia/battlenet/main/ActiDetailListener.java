/*
 * Handles a Volley success response with activity details: MainActivity's message view factory
 * builds a wait view, a MessageReadClickListener wrapping this listener handles its clicks, and
 * the view is appended to messageViews before the top adapter is told the data changed.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

class ActiDetailListener implements Response.Listener<ActiDetailInfo> {

    final MainActivity activity;
    final ActiMessage message;

    ActiDetailListener(MainActivity activity, ActiMessage message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        View view = this.activity.messageViewFactory.createWaitView(response);
        view.setOnClickListener(new MessageReadClickListener(this));
        this.activity.messageViews.add(view);
        this.activity.actiTopAdapterInstance.notifyDataSetChanged();
    }
}
