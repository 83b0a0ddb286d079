package com.alvivia.battlenet.main;

import android.view.View;

class LeftMessageTagClickListener implements View.OnClickListener {
    final MainActivity activity;

    LeftMessageTagClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls menuDrawer.toggleMenu(), then hides the left message tag so it is not shown again.
        activity.menuDrawer.toggleMenu();
        activity.navBar.setLeftMessageTagVisible(false);
    }
}
