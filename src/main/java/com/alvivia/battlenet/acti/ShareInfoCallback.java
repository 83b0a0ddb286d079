/*
 * Builds share data from the show-off response and opens the detail screen's web preview with it.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;

import java.util.HashMap;

class ShareInfoCallback implements Response.Listener<HashMap<String, String>> {

    MatchDetail activity;

    ShareInfoCallback(MatchDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> stringStringHashMap) {
        HashMap<String, String> shareInfo = new HashMap<String, String>();
        // Only show_url and preview_url come from the response, stored as url and preview_url;
        // title and content are fixed text.
        shareInfo.put("url", stringStringHashMap.get("show_url"));
        shareInfo.put("preview_url", stringStringHashMap.get("preview_url"));
        shareInfo.put("title", "羽毛球高手在此");
        shareInfo.put("content", "人在江湖漂，哪能不炫耀！取得目前的战绩，我要感谢神一样的队友，感谢猪一样的对手，感谢支持我的观众和还没有出现的赞助商...");

        activity.openWebPreview(shareInfo);
    }
}
