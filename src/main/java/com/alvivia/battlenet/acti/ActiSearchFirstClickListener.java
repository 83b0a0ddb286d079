/*
 * Click handler that passes every click to the search activity's onSearchClick; the clicked view
 * is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchFirstClickListener implements View.OnClickListener {
	final ActiSearchAct_ activity;
	
	ActiSearchFirstClickListener(ActiSearchAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSearchClick();
	}

}
