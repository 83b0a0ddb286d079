/*
 * Click listener whose only action is calling selectCourt on the ActiCreate2Act_ it was built
 * with; the clicked view is ignored.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiCreate2SubmitClick implements View.OnClickListener{
		final ActiCreate2Act_ activity;
		
		ActiCreate2SubmitClick(ActiCreate2Act_ acti) {
			this.activity = acti;
		}
		
		@Override
		public void onClick(View view) {
			activity.selectCourt();
		}
	}
