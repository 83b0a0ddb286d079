/*
 * Success listener for a submitted score guess: it shows a success message, then finishes the
 * guess screen with RESULT_OK and an empty intent, so the screen that opened it can refresh.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class SubmitScoreCallback implements Response.Listener<Object> {
    GetMatchGuessInfo activity;

    SubmitScoreCallback(GetMatchGuessInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showMessage("提交成功");
        Intent i = new Intent();
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
