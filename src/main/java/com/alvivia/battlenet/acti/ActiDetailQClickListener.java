/*
 * Click handler that passes every click on its view to the detail activity's confirmStop and
 * ignores which view fired.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailQClickListener implements View.OnClickListener {
	final ActiDetailAct2_ activity;

	ActiDetailQClickListener(ActiDetailAct2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmStop();
	}

}
