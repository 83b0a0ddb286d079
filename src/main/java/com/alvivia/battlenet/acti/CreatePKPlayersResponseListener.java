/*
 * Volley success callback that rebuilds the players list from the response, keeping only entries
 * whose signed_in is "1", then calls addVirtualUser and closes the loading dialog.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class CreatePKPlayersResponseListener implements Response.Listener<SimpleListResult<HashMap<String, String>>> {
	final CreatePKAct2 activity;
	
	CreatePKPlayersResponseListener(CreatePKAct2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(SimpleListResult<HashMap<String, String>> response) {
		// The list is cleared first so that a repeated load replaces the old players instead of
		// adding to them.
		activity.players.clear();
		// Only members who have signed in can be picked
		for (HashMap<String, String> p : response.getResult()) {
			// Each entry needs a signed_in value, because equals is called on that value; a
			// missing key throws here before addVirtualUser runs.
			if (p.get("signed_in").equals("1")) {
				activity.players.add(p);
			}
		}
		activity.addVirtualUser();
		DialogUtils.dismissLoading();
	}

}
