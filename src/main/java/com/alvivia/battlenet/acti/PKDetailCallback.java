/*
 * Volley success listener for the match detail request: it stores the PKDetailInfo on the detail
 * screen, has the screen redraw by its type and dismisses the loading dialog.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class PKDetailCallback implements Response.Listener<PKDetailInfo> {

    MatchDetail activity;

    PKDetailCallback(MatchDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PKDetailInfo pkDetailInfo) {
        activity.detailInfo = pkDetailInfo;
        activity.updateByType();
        DialogUtils.dismissLoading();
    }
}
