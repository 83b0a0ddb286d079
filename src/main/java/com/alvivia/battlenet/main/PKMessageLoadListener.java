/*
 * Volley listener that, once a PK detail loads, builds a view from the detail and the message
 * subtype, tags the view with the message, attaches a PKMessageClickListener and appends the view
 * to messageViews before refreshing the top adapter.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

class PKMessageLoadListener implements Response.Listener<PKDetailInfo> {
    private final ActiMessage msg;
    /**
     * Package-private so that PKMessageClickListener can reach the activity through this listener.
     */
    final MainActivity activity;

    PKMessageLoadListener(MainActivity activity, ActiMessage message) {
        this.activity = activity;
        msg = message;
    }

    @Override
    public void onResponse(final PKDetailInfo item) {
        View target = activity.messageViewFactory.createPKView(item, msg.getMsg_subtype());
        target.setTag(msg);
        View.OnClickListener listener = new PKMessageClickListener(this, item);
        target.setOnClickListener(listener);
        activity.messageViews.add(target);
        activity.actiTopAdapterInstance.notifyDataSetChanged();
    }
}
