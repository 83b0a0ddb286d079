/*
 * Success listener for the start-match request: it shows a start message, then reloads the match
 * list from page 1.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class PKStartCallback implements Response.Listener<Object> {
    PKListAct2 activity;

    PKStartCallback(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showMessage("活动开始了！");
        // 获取比赛信息
        activity.loadMatchList(1);
    }
}
