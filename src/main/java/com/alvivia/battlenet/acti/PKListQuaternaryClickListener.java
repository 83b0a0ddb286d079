/*
 * On tap, hands the view to the list screen's startFirstScoreGuess.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListQuaternaryClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListQuaternaryClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startFirstScoreGuess(v);
    }
}
