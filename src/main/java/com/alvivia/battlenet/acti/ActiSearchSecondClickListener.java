/*
 * Click handler that passes every click to the search activity's openDetail; the clicked view is
 * not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchSecondClickListener implements View.OnClickListener {
	final ActiSearchAct_ activity;
	
	ActiSearchSecondClickListener(ActiSearchAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openDetail();
	}

}
