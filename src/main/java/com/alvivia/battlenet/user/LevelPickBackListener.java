/*
 * Click handler that ignores the clicked view and has the level-pick activity commit the chosen
 * level.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class LevelPickBackListener implements View.OnClickListener {
    final LevelPickAct_ activity;

    LevelPickBackListener(LevelPickAct_ levelPickAct_) {
        this.activity = levelPickAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.commitLevel();
    }
}
