/*
 * On tap, hands the view to the list screen's startFirstScoreGuess.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListPrimaryClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListPrimaryClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startFirstScoreGuess(v);
    }
}
