/*
 * Click handler that passes every click on its view to the detail activity's openInvite and
 * ignores which view fired.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailNClickListener implements View.OnClickListener {
	final ActiDetailAct2_ activity;
	
	ActiDetailNClickListener(ActiDetailAct2_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openInvite();
	}

}
