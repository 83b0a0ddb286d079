/*
 * Forwards every click to the rule-creation screen's openLevelPage; that screen is its only state.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class RuleLevelClickListener implements View.OnClickListener {

	final ActiCreateRuleAct_ activity;

	RuleLevelClickListener(ActiCreateRuleAct_ act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.openLevelPage();
	}

}
