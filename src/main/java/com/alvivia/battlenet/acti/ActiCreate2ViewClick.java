/*
 * Click listener that passes the clicked view to ActiCreate2Act_.onOptionClick, so that method can
 * tell which option was tapped.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2ViewClick implements View.OnClickListener {
		final ActiCreate2Act_ activity;
		
		ActiCreate2ViewClick(ActiCreate2Act_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.onOptionClick(view);
		}
	}
