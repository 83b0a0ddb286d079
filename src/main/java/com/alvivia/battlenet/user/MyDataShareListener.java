/*
 * Turns the server reply into share parameters and opens the web preview: show_url becomes url,
 * preview_url is copied over, and a fixed Chinese title and body text are added.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;

import java.util.HashMap;

class MyDataShareListener implements Response.Listener<HashMap<String, String>> {
    final MyDataAct activity;

    MyDataShareListener(MyDataAct myDataAct) {
        this.activity = myDataAct;
    }

    @Override
    public void onResponse(HashMap<String, String> hashMap) {
        HashMap hashMap2 = new HashMap<>();
        // A key missing from the reply ends up as a null value in the new map.
        hashMap2.put("url", hashMap.get("show_url"));
        hashMap2.put("preview_url", hashMap.get("preview_url"));
        hashMap2.put("title", "羽毛球高手在此");
        hashMap2.put("content", "人在江湖漂，哪能不炫耀！取得目前的战绩，我要感谢神一样的队友，感谢猪一样的对手，感谢支持我的观众和还没有出现的赞助商...");
        this.activity.openWebPreview(hashMap2);
    }
}
