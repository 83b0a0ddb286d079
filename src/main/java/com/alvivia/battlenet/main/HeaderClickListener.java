/*
 * Click handler that delegates to MainActivity.openLogin.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final MainActivity activity;

    HeaderClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLogin();
    }
}
