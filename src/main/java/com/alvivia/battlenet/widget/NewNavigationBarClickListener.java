/*
 * Click handler that forwards every click, whatever view it came from, to the bar's
 * handleLeftClick.
 */
package com.alvivia.battlenet.widget;

import android.view.View;

class NewNavigationBarClickListener implements View.OnClickListener {
    final NewNavigationBar_ newNavBar;

    NewNavigationBarClickListener(NewNavigationBar_ newNavBar) {
        this.newNavBar = newNavBar;
    }

    @Override
    public void onClick(View v) {
        newNavBar.handleLeftClick();
    }
}
