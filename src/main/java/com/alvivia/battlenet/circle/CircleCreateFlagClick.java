/*
 * Forwards every click to the create screen's openFlagPicker and keeps nothing but that screen
 * reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreateFlagClick implements View.OnClickListener {
	final CircleCreateAct2_ activity;
	
	CircleCreateFlagClick(CircleCreateAct2_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFlagPicker();
	}

}
