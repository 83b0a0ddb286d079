/*
 * Submits a join request for the circle in the activity's loaded detail, passing the message box
 * text. circleDetail and its circle info must already be set, or this throws.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class JoinCircleClickListener implements android.view.View.OnClickListener {
    final CircleJoinCircleAct activity;

    JoinCircleClickListener(CircleJoinCircleAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.joinCircle(activity.circleDetail.getCircle_info().getCircle_id(), activity.msgEdit.getText().toString());
    }
}
