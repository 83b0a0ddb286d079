/*
 * On tap, asks the match detail screen to post its show-off request.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class MatchDetailClickListener implements View.OnClickListener {
    MatchDetail activity;

    MatchDetailClickListener(MatchDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.postShowOff();
    }
}
