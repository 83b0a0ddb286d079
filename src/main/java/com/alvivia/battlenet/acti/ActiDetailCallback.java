/*
 * Volley success listener for an activity-detail request: it stores the parsed ActiDetailInfo on
 * the match list screen, then has that screen refresh its action buttons.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class ActiDetailCallback implements Response.Listener<ActiDetailInfo> {
    PKListAct2 activity;

    ActiDetailCallback(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo activityDetailInfo) {
        activity.actiDetail = activityDetailInfo;
        activity.updateActionButtons();
    }
}
