/*
 * Forwards every click to the search screen's openCircleCreate and keeps only the screen
 * reference.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchCreateClick implements View.OnClickListener {
	final CircleSearchList_ activity;
	
	CircleSearchCreateClick(CircleSearchList_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCircleCreate();
	}

}
