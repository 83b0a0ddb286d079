/*
 * Forwards every click to the search screen's toggleList; no search work happens in this listener.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchSubmitClick implements View.OnClickListener {
	final CircleSearchList_ activity;
	
	CircleSearchSubmitClick(CircleSearchList_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleList();
		
	}

}
