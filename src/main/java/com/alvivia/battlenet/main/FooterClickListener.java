/*
 * Click handler that delegates to MainActivity.openRegister.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final MainActivity activity;

    FooterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openRegister();
    }

}
