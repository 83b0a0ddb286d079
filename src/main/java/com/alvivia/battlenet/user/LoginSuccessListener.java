/*
 * When login succeeds, stores the returned user id and session token, shows a confirmation, and
 * starts the index screen in a fresh task with a boolean extra set.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class LoginSuccessListener implements Response.Listener<HashMap<String, String>> {
    final LoginAct activity;

    LoginSuccessListener(LoginAct loginAct) {
        this.activity = loginAct;
    }

    @Override
    public void onResponse(HashMap<String, String> hashMap) {
        // The credentials are saved before the index screen is started, so they are already in
        // place when it launches.
        BNApplication.dataManager.userId().put(hashMap.get("user_id"));
        BNApplication.dataManager.sessionToken().put(hashMap.get("session_token"));
        DialogUtils.showMessage("登录成功");
        Intent intent = new Intent(this.activity, IndexAct2_.class);
        intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
    }
}
