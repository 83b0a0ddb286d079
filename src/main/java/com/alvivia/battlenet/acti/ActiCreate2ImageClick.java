/*
 * Click listener that hands the clicked view to ActiCreate2Act_.onOptionClick and keeps no state
 * beyond that activity reference.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2ImageClick implements View.OnClickListener {
		final ActiCreate2Act_ activity;
		
		ActiCreate2ImageClick(ActiCreate2Act_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.onOptionClick(view);
		}
	}
