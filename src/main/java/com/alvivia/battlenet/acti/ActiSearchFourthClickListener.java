/*
 * Click handler that passes every click to the search activity's showFilterDialog; the clicked
 * view is not used.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiSearchFourthClickListener implements View.OnClickListener {
	final ActiSearchAct_ activity;
	
	ActiSearchFourthClickListener(ActiSearchAct_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showFilterDialog();
	}

}
