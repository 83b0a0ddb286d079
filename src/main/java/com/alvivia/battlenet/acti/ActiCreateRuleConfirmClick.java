/*
 * Click listener that calls finishWithResult on its ActiCreateRuleAct, whichever view was clicked.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateRuleConfirmClick implements View.OnClickListener {
		final ActiCreateRuleAct activity;
		
		ActiCreateRuleConfirmClick(ActiCreateRuleAct acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.finishWithResult();
		}
	}
