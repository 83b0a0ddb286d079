/*
 * Success listener for replyJoinCircle: it ignores the response body and only dismisses the
 * loading dialog that replyJoinCircle showed.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class EmptyResponseListener implements Response.Listener<Object> {
    final MessageCenterAct activity;

    EmptyResponseListener(MessageCenterAct activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.dismissLoading();
    }
}
