/*
 * Click handler that passes the clicked view unchanged to ActiCreateTypeAct_.onPrivacyClick.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeOptionClickListener2 implements View.OnClickListener {

    final ActiCreateTypeAct_ activity;

    ActiCreateTypeOptionClickListener2(ActiCreateTypeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPrivacyClick(v);
    }
}
