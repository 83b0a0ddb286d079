/*
 * Loads a search result into both circleShow and circleFilters on the search screen, replacing
 * their earlier contents. It then notifies the adapter and closes the loading dialog.
 */
package com.alvivia.battlenet.circle;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CircleSearchListResponseCallback implements com.android.volley.Response.Listener<SimpleListResult<CircleInfo>> {
    final CircleSearchList list;

    CircleSearchListResponseCallback(CircleSearchList list) {
        this.list = list;
    }

    @Override
    public void onResponse(SimpleListResult<CircleInfo> response) {
        // Clearing both lists first keeps a new search from mixing with entries from an earlier
        // one, and both are refilled from the same response.
        list.circleShow.clear();
        list.circleFilters.clear();

        list.circleShow.addAll(response.getResult());
        list.circleFilters.addAll(response.getResult());
        list.adapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
