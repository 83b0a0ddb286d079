/*
 * On tap, hands the view to the list screen's startSecondScoreGuess.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListTertiaryClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListTertiaryClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSecondScoreGuess(v);
    }
}
