/*
 * Builds the form parameters for creating a match: the activity id, pkType, a fixed set count of 1
 * and the member_id of each chosen player. When pkType is 1, two players are sent; when it is 2,
 * four are sent (player1, player2, player1A and player2A); any other pkType sends no players. Each
 * player is found by parsing a slot view's tag as an index into players, so every slot used needs
 * a numeric tag before the request is sent.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

class CreatePKRequest extends ApiRequest<HashMap<String, String>> {
	final CreatePKAct2 activity;
	
	CreatePKRequest(CreatePKAct2 activity, int method, String url,
			Response.Listener<HashMap<String, String>> listener) {
		super(method, url, listener);
		this.activity = activity;
	}
	
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity_id", activity.activityId);
		params.put("type", String.valueOf(activity.pkType));
		params.put("num_of_sets", String.valueOf(1));
		// Each player slot's tag holds the index of the chosen participant
		if (activity.pkType == 1) {
			// For example, a tag of "3" selects players.get(3) and sends its member_id; a
			// non-numeric tag throws NumberFormatException, and a null tag throws
			// NullPointerException.
			params.put("player1",
					activity.players.get(
							Integer.valueOf(activity.s1
									.getTag().toString())).get("member_id"));
			params.put("player2",
					activity.players.get(
							Integer.valueOf(activity.s2
									.getTag().toString())).get("member_id"));
		}
		if (activity.pkType == 2) {
			params.put("player1",
					activity.players.get(
							Integer.valueOf(activity.d11.getTag()
									.toString())).get("member_id"));
			params.put("player2",
					activity.players.get(
							Integer.valueOf(activity.d21.getTag()
									.toString())).get("member_id"));
			params.put("player1A",
					activity.players.get(
							Integer.valueOf(activity.d12.getTag()
									.toString())).get("member_id"));
			params.put("player2A",
					activity.players.get(
							Integer.valueOf(activity.d22.getTag()
									.toString())).get("member_id"));
		}
		// Logs the match parameters before addUserParams adds the user parameters.
		LogUtil.debugTagged("CreatePKAct2", params.toString());
		return UrlHelper.addUserParams(params);
	}

}
