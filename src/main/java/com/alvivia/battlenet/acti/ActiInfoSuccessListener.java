package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

/**
 * Keeps the loaded activity detail and shows the buttons it allows.
 */
class ActiInfoSuccessListener implements Response.Listener<ActiDetailInfo> {
    PKListAct2 activity;

    ActiInfoSuccessListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo actiDetailInfo) {
        // The detail is stored first, so updateActionButtons runs with the new detail already in
        // place.
        activity.actiDetail = actiDetailInfo;
        activity.updateActionButtons();
    }
}
