/*
 * Handles the guest login response: it saves the returned user id and session token, refreshes the
 * device parameters, then fetches user info, which finishes in LoginCompleteCallback.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;

import java.util.HashMap;

class LoginResponseListener implements Response.Listener<HashMap<String, String>> {
    final GuestJoinAct activity;

    LoginResponseListener(GuestJoinAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        BNApplication.dataManager.userId().put(response.get("user_id"));
        BNApplication.dataManager.sessionToken().put(response.get("session_token"));
        BNApplication.getInstance().updateDeviceParam();

        // Both values must be saved first, because fetchUserInfo silently does nothing if either
        // one is empty.
        UserManager userManager = new UserManager();
        userManager.fetchUserInfo(new LoginCompleteCallback(this));
    }
}
