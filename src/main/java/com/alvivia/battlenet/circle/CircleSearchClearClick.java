/*
 * Forwards every click to the search screen's clearKeyword and keeps only the screen reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchClearClick implements View.OnClickListener {
	final CircleSearchList_ activity;
	
	CircleSearchClearClick(CircleSearchList_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.clearKeyword();
	}

}
