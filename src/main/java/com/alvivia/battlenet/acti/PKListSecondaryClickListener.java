/*
 * On tap, hands the view to the list screen's startSecondScoreGuess.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListSecondaryClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListSecondaryClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSecondScoreGuess(v);
    }
}
