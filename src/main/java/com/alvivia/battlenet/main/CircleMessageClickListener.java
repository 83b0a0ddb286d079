/*
 * Click handler for one circle message view. It opens that circle's detail screen, then removes
 * the clicked view from messageViews and refreshes the top adapter so the message disappears.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

class CircleMessageClickListener implements View.OnClickListener {
    final MainActivity activity;
    final CircleMessage message;

    CircleMessageClickListener(MainActivity activity, CircleMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        activity.openCircleDetail(message.getCircle_id());
        // Removes the clicked view object itself from messageViews, not an item found by index.
        activity.messageViews.remove(view);
        activity.actiTopAdapterInstance.notifyDataSetChanged();
    }
}
