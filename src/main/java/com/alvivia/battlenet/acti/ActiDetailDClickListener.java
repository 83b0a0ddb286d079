/*
 * Click handler that passes every click on its view to the detail activity's toggleCostDetail and
 * ignores which view fired.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailDClickListener implements View.OnClickListener {
	final ActiDetailAct2_ activity;
	
	ActiDetailDClickListener(ActiDetailAct2_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.toggleCostDetail();
	}

}
