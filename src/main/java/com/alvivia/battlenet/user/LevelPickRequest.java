/*
 * Registration request whose form body is the activity's collected registration fields plus the
 * currently selected level.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

class LevelPickRequest extends ApiRequest<HashMap<String, String>> {
    final LevelPickAct activity;

    LevelPickRequest(LevelPickAct levelPickAct, int i, String str, Response.Listener responseListener) {
        super(i, str, responseListener);
        this.activity = levelPickAct;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // Copying into a new map means adding the level leaves the activity's registerParams
        // untouched.
        hashMap.putAll(this.activity.registerParams);
        hashMap.put("jianghu_level", String.valueOf(this.activity.currentLevel));
        // The complete parameter map goes to the debug log.
        LogUtil.debugTagged("LevelPickAct", hashMap.toString());
        return hashMap;
    }
}
