/*
 * Click handler that calls ActiCreateRuleMoneyAct.save and takes nothing from the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleMoneyClickListener implements View.OnClickListener {

    final ActiCreateRuleMoneyAct activity;

    ActiCreateRuleMoneyClickListener(ActiCreateRuleMoneyAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
