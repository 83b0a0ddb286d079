/*
 * Appends a fetched batch of ranking maps to the adapter, shows or hides the empty-state view in
 * the given layout by the resulting count, then closes the loading dialog.
 */
package com.alvivia.battlenet.circle;

import android.widget.LinearLayout;

import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CircleRankListResponseCallback implements com.android.volley.Response.Listener<SimpleListResult<HashMap<String, String>>> {
    final LinearLayout layout;
    final CircleRankAdapter adapter;
    final CircleRankAct activity;

    CircleRankListResponseCallback(CircleRankAct activity, CircleRankAdapter adapter, LinearLayout layout) {
        this.activity = activity;
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> response) {
        // Results are added to what is already there, not replaced, so the empty check uses the
        // running total; an empty first response shows the empty state.
        adapter.results.addAll(response.getResult());
        adapter.notifyDataSetChanged();
        if (adapter.results.size() == 0) {
            DialogUtils.showEmpty(layout, activity);
        } else {
            DialogUtils.hideEmpty(layout, activity);
        }
        DialogUtils.dismissLoading();
    }
}
