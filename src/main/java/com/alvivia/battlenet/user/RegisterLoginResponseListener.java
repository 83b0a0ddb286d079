/*
 * Handles a successful upgrade response: after a toast it refreshes device parameters, stores the
 * returned user_id and session_token in the data manager, and starts the index screen in a fresh
 * task with the success flag set.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.IndexAct2_;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class RegisterLoginResponseListener implements Response.Listener<HashMap<String, String>> {

    private final RegisterAct activity;

    RegisterLoginResponseListener(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast("升级成功");
        // 存储device_parms
        BNApplication.getInstance().updateDeviceParam();

        // 获取到session_token, user_id
        BNApplication.dataManager.userId().put(response.get("user_id"));
        BNApplication.dataManager.sessionToken().put(response.get("session_token"));

        // 跳转
        Intent intent = new Intent(activity, IndexAct2_.class);
        // 跳转到主页，要加这个标志!!
        intent.putExtra("GET_SESSION_TOKEN_SUCCESS", true);
        intent.setFlags(0x10008000); // FLAG_ACTIVITY_NEW_TASK|FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent);
    }
}
