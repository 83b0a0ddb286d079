/*
 * Click listener that calls selectTime on its ActiCreateAct_; the clicked view itself is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateActEClick implements View.OnClickListener {
		final ActiCreateAct_ activity;
			
		ActiCreateActEClick(ActiCreateAct_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.selectTime();
		}
	}
