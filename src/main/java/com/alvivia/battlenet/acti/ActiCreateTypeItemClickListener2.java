/*
 * Click handler that passes the clicked view unchanged to ActiCreateTypeAct_.onTypeClick.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateTypeItemClickListener2 implements View.OnClickListener {

    final ActiCreateTypeAct_ activity;

    ActiCreateTypeItemClickListener2(ActiCreateTypeAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTypeClick(v);
    }
}
