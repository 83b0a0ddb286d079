/*
 * Success callback for starting a match. It shows a toast and reloads the detail for the id fixed
 * at construction, ignoring the response body.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailStartCallback implements Response.Listener<Object> {

    final ActiDetailAct2 activity;
    final String activityId;

    ActiDetailStartCallback(ActiDetailAct2 activity, String activityId) {
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("本次球赛已经开始了");
        activity.loadActiInfo(activityId);
    }
}
