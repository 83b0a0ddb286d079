/*
 * On tap, asks the score-guess screen to submit the entered score.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class GuessInfoClickListener implements View.OnClickListener {
    GetMatchGuessInfo_ activity;

    GuessInfoClickListener(GetMatchGuessInfo_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitScore();
    }
}
