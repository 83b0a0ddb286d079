/*
 * Volley success listener for the guest circle-join screen: it hides the loading dialog, stores
 * the fetched circle on the activity, then fills the circle views from it.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleInfoResponseListener2 implements Response.Listener<CircleInfo> {
    final GuestJoinCircleAct activity;

    CircleInfoResponseListener2(GuestJoinCircleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CircleInfo response) {
        DialogUtils.dismissLoading();
        activity.circleInfo = response;
        activity.fillCircleInfo();
    }
}
