/*
 * Reads the court stored under COURT_SELECTED in the tapped marker's extra info and sends it back
 * as the selected court.
 */
package com.alvivia.battlenet.circle;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.alvivia.battlenet.circle.vo.CourtInfo;

class CourtMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final CourtListAct activity;
	
	CourtMarkerClickListener(CourtListAct _activity){
		activity = _activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		Bundle data = marker.getExtraInfo();
		// Each marker must carry a bundle whose COURT_SELECTED value is a CourtInfo, or this line
		// throws.
		CourtInfo court = (CourtInfo) data.getSerializable("COURT_SELECTED");

		activity.returnSelectedCourt(court);

		return false;
	}

}
