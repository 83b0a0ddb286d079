/*
 * Receives an AggregateData result from a Volley request, stores it on the activity and refills
 * the activity's views from it.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.user.vo.AggregateData;

class MyDataAggregateListener implements Listener<AggregateData> {

    final MyDataAct activity;

    MyDataAggregateListener(MyDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AggregateData data) {
        activity.aggregateData = data;
        activity.fillViews();

        // dismiss loading after half second.
        activity.uiHandler.sendEmptyMessageDelayed(10, 500);
    }
}
