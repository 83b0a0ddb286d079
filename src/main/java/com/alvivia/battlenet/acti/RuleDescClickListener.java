/*
 * Forwards every click to the rule-creation screen's openDescPage; that screen is its only state.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleDescClickListener implements View.OnClickListener {

	final ActiCreateRuleAct_ activity;

	RuleDescClickListener(ActiCreateRuleAct_ act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.openDescPage();
	}

}
