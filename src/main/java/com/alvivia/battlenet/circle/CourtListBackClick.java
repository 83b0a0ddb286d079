/*
 * Closes the court list screen on any click; there is no other back handling here.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CourtListBackClick implements View.OnClickListener {
	final CourtListAct_ activity;
	
	CourtListBackClick(CourtListAct_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
