/*
 * When registration succeeds, shows a welcome message, refreshes the device parameters, stores the
 * returned user id and session token, and restarts the app at the index screen in a fresh task.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class LevelPickSuccessListener implements Response.Listener<HashMap<String, String>> {
    final LevelPickAct activity;

    LevelPickSuccessListener(LevelPickAct levelPickAct) {
        this.activity = levelPickAct;
    }

    @Override
    public void onResponse(HashMap<String, String> hashMap) {
        DialogUtils.showMessage("注册成功,欢迎来到“一起”江湖");
        BNApplication.getInstance().updateDeviceParam();
        // If the reply lacks user_id or session_token, HashMap.get yields null, and that null is
        // what gets stored.
        BNApplication.dataManager.userId().put(hashMap.get("user_id"));
        BNApplication.dataManager.sessionToken().put(hashMap.get("session_token"));
        Intent intent = new Intent(this.activity, IndexAct2_.class);
        // Marks this launch with a boolean extra that the index screen can read.
        intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}
