/*
 * Forwards every click to the create screen's openCourtList and keeps nothing but that screen
 * reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreateCourtClick1 implements View.OnClickListener {
	final CircleCreateAct2_ activity;
	
	CircleCreateCourtClick1(CircleCreateAct2_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCourtList();
	}

}
