/*
 * Click handler that closes the current dialog and calls MainActivity.openUpgrade again.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class RetryClickListener implements View.OnClickListener {
    final MainActivity activity;

    RetryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissDialog();
        activity.openUpgrade();
    }
}
