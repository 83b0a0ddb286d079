/*
 * Volley success listener that pairs each loaded ActiDetailInfo with the ActiMessage given at
 * construction and passes both to MainActivity.addActiChangeMessage.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.message.vo.ActiMessage;

class ActiDetailLoadListener implements Response.Listener<ActiDetailInfo> {
    private final ActiMessage message;
    private final MainActivity activity;

    ActiDetailLoadListener(MainActivity activity, ActiMessage msg) {
        this.activity = activity;
        message = msg;
    }

    @Override
    public void onResponse(ActiDetailInfo info) {
        activity.addActiChangeMessage(info, message);
    }
}
