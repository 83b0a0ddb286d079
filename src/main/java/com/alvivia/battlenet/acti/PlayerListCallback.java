/*
 * Volley listener for the player list on the detail screen: it replaces eyeList with the result
 * and notifies eyeAdapter so that the rows are redrawn.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class PlayerListCallback implements Response.Listener<SimpleListResult<HashMap<String, String>>> {

    MatchDetail activity;

    PlayerListCallback(MatchDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> stringStringHashMapSimpleListResult) {
        activity.eyeList.clear();
        activity.eyeList.addAll(stringStringHashMapSimpleListResult.getResult());
        activity.eyeAdapter.notifyDataSetChanged();
    }
}
