package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Password change request; parameters are read from the form at send time, not at construction.
 */
class PswSettingRequest extends ApiRequest<Object> {

    private final PswSettingAct activity;

    PswSettingRequest(PswSettingAct activity, int method, String url,
                      Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> m() {
        Map<String, String> params = new HashMap<String, String>();
        // Both passwords go as typed, with no encryption here, unlike registration.
        params.put("password", activity.newPasswordItem.getValue());
        params.put("old_password", activity.oldPasswordItem.getValue());
        return UrlHelper.addUserParams(params);
    }
}
