/*
 * Click handler that ignores the clicked view and tells the level-pick activity to close itself.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class LevelPickNextListener implements View.OnClickListener {
    final LevelPickAct_ activity;

    LevelPickNextListener(LevelPickAct_ levelPickAct_) {
        this.activity = levelPickAct_;
    }

    @Override
    public void onClick(View view) {
        this.activity.closeAct();
    }
}
