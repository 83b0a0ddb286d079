/*
 * Handles a successful PK list response by adding the returned items to the adapter, refreshing
 * the list and hiding the loading dialog.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class MyPkListResponseListener implements Response.Listener<SimpleListResult<PKItemInfo>> {

    private final MyPkListAct activity;

    MyPkListResponseListener(MyPkListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<PKItemInfo> result) {
        // Appending rather than replacing means each response adds to the rows already shown.
        activity.adapter.pkItems.addAll(result.getResult());
        activity.adapter.notifyDataSetChanged();

        DialogUtils.dismissLoading();
    }
}
