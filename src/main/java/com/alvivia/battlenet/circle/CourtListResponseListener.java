/*
 * Loads the courts from a response into the court screen. It replaces the court list, adds a map
 * marker for each court, refreshes the list adapter and dismisses the progress dialog.
 */
package com.alvivia.battlenet.circle;

import com.android.volley.Response;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class CourtListResponseListener implements Response.Listener<SimpleListResult<CourtInfo>> {
	final CourtListAct activity;
	
	CourtListResponseListener(CourtListAct _activity){
		activity = _activity;
	}

	@Override
	public void onResponse(SimpleListResult<CourtInfo> result) {

		// Clearing first makes each response replace the list rather than add to it; markers added
		// earlier are not removed here.
		activity.courat.clear();
		activity.courat.addAll(result.getResult());

		for (CourtInfo c : activity.courat) {
			activity.addMarker(c);
		}

		activity.adapter.notifyDataSetChanged();
		
		DialogUtils.dismissProgress();

	}

}
