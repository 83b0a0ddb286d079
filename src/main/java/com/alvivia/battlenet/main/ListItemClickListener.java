/*
 * Row click handler for the circle list. It passes the position less one, so position 1 opens rank
 * 0.
 */
package com.alvivia.battlenet.main;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ListItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.openCircleRank(i - 1);
    }
}
