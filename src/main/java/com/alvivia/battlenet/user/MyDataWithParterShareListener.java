/*
 * Builds web preview parameters from a share response, mapping show_url to url and keeping
 * preview_url, then opens the preview on the activity.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.UserManager;

import java.util.HashMap;

class MyDataWithParterShareListener implements Listener<HashMap<String, String>> {

    final MyDataWithParterAct activity;

    MyDataWithParterShareListener(MyDataWithParterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> data) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("url", data.get("show_url"));
        params.put("preview_url", data.get("preview_url"));
        // The title is the current user's nickname plus a fixed suffix, and the content is a fixed
        // line; a key missing from data is stored as null.
        params.put("title", UserManager.getUserInfo().getNickname() + "的数据");
        params.put("content", "不服来战");

        activity.openWebPreview(params);
    }
}
