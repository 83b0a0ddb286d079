/*
 * Routes a tap on the rank screen's action view to the activity's circleRankToDetail, whichever
 * view was clicked.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleRankActionClickListener implements View.OnClickListener {
    final CircleRankAct_ activity;

    CircleRankActionClickListener(CircleRankAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.circleRankToDetail();
    }
}
