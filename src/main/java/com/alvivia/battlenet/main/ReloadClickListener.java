/*
 * Click handler that delegates to MainActivity.openUpgrade.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final MainActivity activity;

    ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openUpgrade();
    }
}
