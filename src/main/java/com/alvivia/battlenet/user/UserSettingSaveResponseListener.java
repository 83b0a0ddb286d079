/*
 * On a successful save, shows a toast, finishes the settings screen with result code 301, then
 * fetches fresh user info whose callback only posts a refresh event.
 */
package com.alvivia.battlenet.user;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.utils.DialogUtils;

class UserSettingSaveResponseListener implements Response.Listener<Object> {

    private final UserSettingAct activity;

    UserSettingSaveResponseListener(UserSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("修改成功");

        Intent resultIntent = new Intent();
        activity.setResult(301, resultIntent);
        activity.finish();

        // Runs after finish(), which does not stop this method, and the callback reads no activity
        // state.
        new UserManager().fetchUserInfo(new UserSettingRefreshCallback(this));
    }
}
