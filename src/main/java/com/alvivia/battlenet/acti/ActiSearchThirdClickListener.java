/*
 * Click handler that passes every click to the search activity's toggleCodeLayout; the clicked
 * view is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchThirdClickListener implements View.OnClickListener {
	final ActiSearchAct_ activity;
	
	ActiSearchThirdClickListener(ActiSearchAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleCodeLayout();
	}

}
