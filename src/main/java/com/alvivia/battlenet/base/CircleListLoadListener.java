/*
 * Handles a loaded circle list by replacing the activity's circle list, recording each circle in
 * circlesById under its id, refreshing the expandable adapter and closing the loading dialog.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.List;

class CircleListLoadListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    final InviteTennisAct act;

    CircleListLoadListener(InviteTennisAct act) {
        this.act = act;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> result) {
        // Only the list is cleared; map entries with the same id are overwritten, and ids absent
        // from the new result stay in the map.
        act.circles.clear();
        List<CircleInfo> circleInfoList = result.getResult();
        for (CircleInfo info : circleInfoList) {
            act.circlesById.put(info.getCircle_id(), info);
            act.circles.add(info);
        }
        act.circleAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
