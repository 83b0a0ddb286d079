/*
 * Forwards a row tap to the activity's onCircleSelected with the row position, while the adapter
 * view, the clicked view and the id are ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CircleListItemClickListener implements AdapterView.OnItemClickListener {
    final CircleListAct_ activity;

    CircleListItemClickListener(CircleListAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onCircleSelected(position);
    }
}
