/*
 * On tap, confirms the reported score for the tapped match by passing the view and the confirm
 * endpoint to postMatchAction.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ConfirmScoreClickListener implements View.OnClickListener {
    PKListAct2 activity;

    ConfirmScoreClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postMatchAction(v, "http://203.0.113.10:8008/badminton/jianghu/match/confirm_score");
    }
}
