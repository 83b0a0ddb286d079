/*
 * On tap, asks the list screen to open its circle rank.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class PKListRefreshClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKListRefreshClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCircleRank();
    }
}
