/*
 * On receiving one circle, closes the loading dialog, stores the circle on the search list, and
 * opens the circle detail screen with its id under CIRCLE_ID.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleSearchItemCallback implements com.android.volley.Response.Listener<CircleInfo> {
    final CircleSearchList list;

    CircleSearchItemCallback(CircleSearchList list) {
        this.list = list;
    }

    @Override
    public void onResponse(CircleInfo circleInfo) {
        DialogUtils.dismissLoading();
        list.circle = circleInfo;
        // The detail screen is started from the search list's context, so it opens above the
        // search results.
        Intent intent = new Intent(list, CircleDetailAct2_.class);
        intent.putExtra("CIRCLE_ID", circleInfo.getCircle_id());
        list.startActivity(intent);
    }
}
