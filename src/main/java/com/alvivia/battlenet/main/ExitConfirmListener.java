/*
 * Confirm action of the exit dialog; it reaches MainActivity through the parent listener and calls
 * logout.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {

    final ExitClickListener parent;

    ExitConfirmListener(ExitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.activity.logout();
    }
}
