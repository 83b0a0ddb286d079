/*
 * Volley listener for the circle list that parks the result in pendingCircleItems while the
 * activity is in the background, and otherwise replaces circleItems, toggles the empty view on
 * rightMainPage and notifies myCircleAdapter.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleListLoadListener implements Response.Listener<SimpleListResult<CircleInfo>> {
    private final MainActivity activity;

    CircleListLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> resp) {
        if (activity.inBackground) {
            activity.pendingCircleItems.clear();
            activity.pendingCircleItems.addAll(resp.getResult());
        } else {
            // The list is cleared and refilled in place rather than reassigned, so every holder of
            // this list object sees the new items; an empty result shows the empty view and any
            // other size hides it.
            activity.circleItems.clear();
            activity.circleItems.addAll(resp.getResult());
            if (activity.circleItems.size() == 0) {
                // empty list
                DialogUtils.showEmptyView(activity.rightMainPage, activity);
            } else {
                DialogUtils.hideEmptyView(activity.rightMainPage, activity);
            }

            activity.myCircleAdapter.notifyDataSetChanged();
        }
    }
}
