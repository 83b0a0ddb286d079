/*
 * Click listener that calls selectRule on its ActiCreateAct_; the clicked view itself is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateActHClick implements View.OnClickListener {
		final ActiCreateAct_ activity;
			
		ActiCreateActHClick(ActiCreateAct_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.selectRule();
		}
	}
