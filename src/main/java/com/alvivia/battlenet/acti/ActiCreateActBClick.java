/*
 * Click listener that calls confirmDelete on its ActiCreateAct_; the clicked view itself is not
 * used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateActBClick implements View.OnClickListener {
		final ActiCreateAct_ activity;
			
		ActiCreateActBClick(ActiCreateAct_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.confirmDelete();
		}
	}
