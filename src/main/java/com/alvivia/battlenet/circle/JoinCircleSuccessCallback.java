/*
 * On a successful join response, shows a success toast and closes the join screen with RESULT_OK
 * and an empty intent; the response body itself is not read.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.alvivia.battlenet.utils.DialogUtils;

class JoinCircleSuccessCallback implements com.android.volley.Response.Listener<Object> {
    final CircleJoinCircleAct activity;

    JoinCircleSuccessCallback(CircleJoinCircleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("申请成功");
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
