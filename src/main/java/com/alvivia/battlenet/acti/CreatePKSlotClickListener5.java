/*
 * Click handler that passes the clicked view itself to the match activity's onSlotClick, so the
 * slot that fired is known.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CreatePKSlotClickListener5 implements View.OnClickListener {
	final CreatePKAct2_ activity;
	
	CreatePKSlotClickListener5(CreatePKAct2_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onSlotClick(v);
	}

}
