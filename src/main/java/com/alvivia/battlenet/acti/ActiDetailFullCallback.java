/*
 * Success callback that shows a completion toast and closes ActiDetailAct2, ignoring the response
 * body.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailFullCallback implements Response.Listener<Object> {

    final ActiDetailAct2 activity;

    ActiDetailFullCallback(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("本次球赛已完满结束");
        activity.finish();
    }
}
