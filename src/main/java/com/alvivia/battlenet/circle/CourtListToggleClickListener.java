/*
 * Swaps which of the map and the info panel is visible. Only a GONE map is shown again; a VISIBLE
 * or INVISIBLE map is set to GONE and the panel is shown.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

class CourtListToggleClickListener implements View.OnClickListener {
	final CourtListAct activity;
	
	CourtListToggleClickListener(CourtListAct _activity){
		activity = _activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.mMapView.getVisibility() == View.GONE) {
			activity.mMapView.setVisibility(View.VISIBLE);
			activity.infoPanel.setVisibility(View.GONE);
		} else {
			activity.mMapView.setVisibility(View.GONE);
			activity.infoPanel.setVisibility(View.VISIBLE);
		}

	}

}
