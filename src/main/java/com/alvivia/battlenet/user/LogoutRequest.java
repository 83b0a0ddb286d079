/*
 * Logout request whose form body is a new empty map that only UrlHelper.addUserParams fills in;
 * the reply is handled as a plain Object.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class LogoutRequest extends ApiRequest<Object> {
    final MainSettingAct activity;

    LogoutRequest(MainSettingAct mainSettingAct, int i, String str, Response.Listener responseListener) {
        super(i, str, responseListener);
        this.activity = mainSettingAct;
    }

    @Override
    protected Map<String, String> getParams() {
        // A fresh map is built on every call.
        return UrlHelper.addUserParams(new HashMap());
    }
}
