/*
 * Exit button handler that opens a confirmation dialog. On confirm, ExitConfirmListener logs the
 * user out.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmDialog(activity, "是否需要退出", new ExitConfirmListener(this));
    }
}
