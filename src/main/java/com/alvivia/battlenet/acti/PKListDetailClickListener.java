/*
 * On tap, asks the list screen to start the tapped match.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListDetailClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListDetailClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startMatch(v);
    }
}
