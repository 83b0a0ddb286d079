/*
 * Volley success listener for the match list: it replaces the screen's pkItems with the result,
 * refreshes the list and schedules the loading dialog to close.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class PKListCallback implements Response.Listener<SimpleListResult<PKItemInfo>> {
    PKListAct2 activity;

    PKListCallback(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<PKItemInfo> pkItemInfoSimpleListResult) {
        // Clearing before addAll replaces the list rather than adding to it.
        activity.pkItems.clear();
        activity.currentPage = pkItemInfoSimpleListResult.getTotal();
        activity.pkItems.addAll(pkItemInfoSimpleListResult.getResult());
        activity.refreshList();
        // Message 10, sent after half a second, is the code PKListHandler uses to dismiss the
        // loading dialog.
        activity.handler.sendEmptyMessageDelayed(10, 500);
    }
}
