/*
 * Forwards every click to the rule-creation screen's openMoneyPage; that screen is its only state.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleMoneyClickListener implements View.OnClickListener {


	final ActiCreateRuleAct_ activity;

	RuleMoneyClickListener(ActiCreateRuleAct_ act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {

		activity.openMoneyPage();
	}

}
