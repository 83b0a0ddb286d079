/*
 * Sends the court that was stored as the clicked view's tag back as the selected court. The tag
 * must be a CourtInfo, or the cast throws.
 */
package com.alvivia.battlenet.circle;

import android.view.View;

import com.alvivia.battlenet.circle.vo.CourtInfo;

class CourtItemClickListener implements View.OnClickListener {
	final CourtListAct activity;
	
	CourtItemClickListener(CourtListAct _activity){
		activity = _activity;
	}

	@Override
	public void onClick(View view) {

		CourtInfo court = (CourtInfo) view.getTag();

		activity.returnSelectedCourt(court);
	}

}
