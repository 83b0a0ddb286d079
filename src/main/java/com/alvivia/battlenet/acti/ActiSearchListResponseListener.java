/*
 * Volley success callback for the search list: it replaces both the full list and the filtered
 * list with the returned items, redraws the filtered list and closes the loading dialog. Both
 * lists are cleared first so results from an earlier search don't pile up, and after this call the
 * two lists hold the same items.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class ActiSearchListResponseListener implements Response.Listener<SimpleListResult<ActiInfo>> {
	final ActiSearchAct activity;
	
	ActiSearchListResponseListener(ActiSearchAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(SimpleListResult<ActiInfo> response) {
		activity.filteredInfos.clear();
		activity.infos.clear();
		activity.filteredInfos.addAll(response.getResult());
		activity.infos.addAll(response.getResult());
		activity.showFilteredList();
		
		DialogUtils.dismissLoading();

	}

}
