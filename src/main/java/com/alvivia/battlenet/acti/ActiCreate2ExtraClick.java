/*
 * Forwards a click on any view it is attached to onto ActiCreate2Act_.onOptionClick, passing the
 * clicked view along.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2ExtraClick implements View.OnClickListener {
		final ActiCreate2Act_ activity;
		
		ActiCreate2ExtraClick(ActiCreate2Act_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.onOptionClick(view);
		}
	}
