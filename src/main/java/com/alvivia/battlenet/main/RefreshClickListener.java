/*
 * Click handler that opens the message center and then clears the message count.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MainActivity activity;

    RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openMessageCenter();
        activity.clearMessageCount();
    }
}
