/*
 * Replaces the activity's circle list with a fresh result and refreshes the adapter, leaving
 * circlesById as it was.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListRefreshListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final InviteTennisAct act;

    CircleListRefreshListener(InviteTennisAct act) {
        this.act = act;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> result) {
        act.circles.clear();
        // The adapter reads members through circlesById by circle id, so member lists and picks
        // still come from the objects stored by the last full load.
        act.circles.addAll(result.getResult());
        act.circleAdapter.notifyDataSetChanged();
    }
}
