package com.alvivia.battlenet.main;

import android.view.View;

class LeftMessageTagClickListener implements View.OnClickListener {
    final MainActivity activity;

    LeftMessageTagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls menuDrawer.m(), then hides the left message tag so it is not shown again.
        activity.menuDrawer.m();
        activity.leftMessageTag.setLeftMessageTagVisible(false);
    }
}
