/*
 * Replaces the activity's circle list with a fetched result, refreshes the adapter and then hides
 * the loading dialog.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListResponseCallback implements com.android.volley.Response.Listener<SimpleListResult<CircleInfo>> {
    final CircleListAct activity;

    CircleListResponseCallback(CircleListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> response) {
        // Clearing first makes each response a full replacement rather than an append, and
        // notifying after the swap lets the adapter read the new size.
        activity.circles.clear();
        activity.circles.addAll(response.getResult());
        activity.adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
