/*
 * Forwards every click to the create screen's submitCreate, which does all of the submit work.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleCreateSubmitClick implements View.OnClickListener {
	final CircleCreateAct2 activity;
	
	CircleCreateSubmitClick(CircleCreateAct2 _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitCreate();
	}

}
