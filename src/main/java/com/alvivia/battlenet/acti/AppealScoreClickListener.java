/*
 * On tap, posts a score appeal for the tapped match by passing the view and the appeal endpoint to
 * the list screen's postMatchAction.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class AppealScoreClickListener implements View.OnClickListener {
    PKListAct2 activity;

    AppealScoreClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postMatchAction(v, "http://203.0.113.10:8008/badminton/jianghu/match/appeal_score");
    }
}
