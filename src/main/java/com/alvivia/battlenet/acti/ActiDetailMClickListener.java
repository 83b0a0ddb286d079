/*
 * Click handler that passes every click to the detail activity's spectate method and ignores the
 * clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailMClickListener implements View.OnClickListener {
	final ActiDetailAct2_ activity;

	ActiDetailMClickListener(ActiDetailAct2_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.spectate();
	}
}
