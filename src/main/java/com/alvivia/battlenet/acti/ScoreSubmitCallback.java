/*
 * Success listener for score submission: it shows a waiting-for-confirmation message, then reloads
 * the match list from page 1.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class ScoreSubmitCallback implements Response.Listener<Object> {
    PKListAct2 activity;

    ScoreSubmitCallback(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showMessage("比分提交成功，等待确认");
        // 刷新数据
        activity.loadMatchList(1);
    }
}
