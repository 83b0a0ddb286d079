package com.alvivia.battlenet.acti;

import android.view.View;

/**
 * The back click checks the form and submits it, not a plain finish.
 */
class ActiCreateBackClick implements View.OnClickListener {
		final ActiCreateAct activity;
		
		ActiCreateBackClick(ActiCreateAct acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.checkAndSubmit();
		}
	}
