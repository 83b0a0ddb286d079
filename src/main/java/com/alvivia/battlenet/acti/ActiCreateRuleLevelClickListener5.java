/*
 * Click handler that passes the clicked view unchanged to ActiCreateRuleLevelAct_.onLevelClicked
 * and keeps no state of its own besides the activity reference.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleLevelClickListener5 implements View.OnClickListener {

    final ActiCreateRuleLevelAct_ activity;

    ActiCreateRuleLevelClickListener5(ActiCreateRuleLevelAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLevelClicked(v);
    }
}
