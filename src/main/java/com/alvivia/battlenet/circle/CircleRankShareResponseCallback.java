/*
 * Turns the server's share response into the map that the activity's openWebPage receives. It
 * copies show_url and preview_url and adds a fixed Chinese title and body text.
 */
package com.alvivia.battlenet.circle;

import java.util.HashMap;

class CircleRankShareResponseCallback implements com.android.volley.Response.Listener<HashMap<String, String>> {
    final CircleRankAct activity;

    CircleRankShareResponseCallback(CircleRankAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        HashMap<String, String> shareInfo = new HashMap<String, String>();
        // A key missing from the response is stored as a null value rather than skipped.
        shareInfo.put("url", response.get("show_url"));
        shareInfo.put("preview_url", response.get("preview_url"));
        shareInfo.put("title", "羽毛球高手在此");
        shareInfo.put("content", "人在江湖漂，哪能不炫耀！取得目前的战绩，我要感谢神一样的队友，感谢猪一样的对手，感谢支持我的观众和还没有出现的赞助商...");
        activity.openWebPage(shareInfo);
    }
}
