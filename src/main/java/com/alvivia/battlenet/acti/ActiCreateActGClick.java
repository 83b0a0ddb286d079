/*
 * Click listener that calls selectType on its ActiCreateAct_; the clicked view itself is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateActGClick implements View.OnClickListener {
		final ActiCreateAct_ activity;
			
		ActiCreateActGClick(ActiCreateAct_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.selectType();
		}
	}
