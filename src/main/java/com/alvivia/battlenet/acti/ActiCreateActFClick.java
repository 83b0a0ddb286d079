/*
 * Click listener that calls selectCourt on its ActiCreateAct_; the clicked view itself is not
 * used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreateActFClick implements View.OnClickListener {
		final ActiCreateAct_ activity;
			
		ActiCreateActFClick(ActiCreateAct_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.selectCourt();
		}
	}
