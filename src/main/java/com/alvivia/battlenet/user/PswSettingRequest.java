/*
 * Password-change request whose form parameters are read from the activity's new and old password
 * inputs when getParams runs, not when the request is created, then passed through
 * UrlHelper.addUserParams, whose result is what is returned.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Encryptor;

import java.util.HashMap;
import java.util.Map;

class PswSettingRequest extends ApiRequest<Object> {

    private final PswSettingAct activity;

    PswSettingRequest(PswSettingAct activity, int method, String url,
                      Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Both passwords go in their Encryptor.encrypt form, as registration and login send them.
        params.put("password", Encryptor.encrypt(activity.newPasswordItem.getValue()));
        params.put("old_password", Encryptor.encrypt(activity.oldPasswordItem.getValue()));
        return UrlHelper.addUserParams(params);
    }
}
