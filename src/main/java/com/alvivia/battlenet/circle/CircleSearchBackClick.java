/*
 * Closes the search screen on any click; there is no other back handling here.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CircleSearchBackClick implements View.OnClickListener {
	final CircleSearchList_ activity;
	
	CircleSearchBackClick(CircleSearchList_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}

}
