package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

/**
 * Resets both lists from a new search result.
 */
class CircleSearchListResponseCallback implements com.android.volley.p<SimpleListResult<CircleInfo>> {
    final CircleSearchList list;

    CircleSearchListResponseCallback(CircleSearchList list) {
        this.list = list;
    }

    @Override
    public void a(SimpleListResult<CircleInfo> response) {
        list.shownCircles.clear();
        list.allCircles.clear();

        // allCircles holds the full set, and shownCircles starts as a copy of it that filtering
        // can later narrow.
        list.shownCircles.addAll(response.getResult());
        list.allCircles.addAll(response.getResult());
        list.listAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
