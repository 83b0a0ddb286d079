package com.alvivia.battlenet.circle;

import android.view.View;

/**
 * Search button on the court list; reloads the courts for the typed keyword.
 */
class CourtListClickC implements View.OnClickListener {
	final CourtListAct_ activity;
	
	CourtListClickC(CourtListAct_ _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View view) {
		// Each click starts a new load of the court list from the server.
		activity.loadDataFromServer();
	}

}
