/*
 * Click listener whose only action is calling showTimePicker on the ActiCreate2Act_ it was built
 * with; the clicked view is ignored.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2ResetClick implements View.OnClickListener {
		final ActiCreate2Act_ activity;
		
		ActiCreate2ResetClick(ActiCreate2Act_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.showTimePicker();
		}
	}
