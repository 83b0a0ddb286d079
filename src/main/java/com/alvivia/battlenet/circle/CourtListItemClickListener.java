/*
 * Passes only the tapped row's position to the court screen's onCourtClick; the other click
 * arguments are ignored.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.widget.AdapterView;

class CourtListItemClickListener implements AdapterView.OnItemClickListener {
	final CourtListAct_ activity;
	
	CourtListItemClickListener(CourtListAct_ _activity){
		activity = _activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.onCourtClick(position);
	}

}
