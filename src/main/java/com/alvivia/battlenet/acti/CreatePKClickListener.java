/*
 * Click handler that passes every click to the match activity's submitMatch; the clicked view is
 * ignored.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class CreatePKClickListener implements View.OnClickListener {
	final CreatePKAct2 activity;
	
	CreatePKClickListener(CreatePKAct2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitMatch();
	}

}
