/*
 * Treats any response body as success: shows a toast and closes the password screen without
 * reading the result object.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class PswSettingResponseListener implements Response.Listener<Object> {

    private final PswSettingAct activity;

    PswSettingResponseListener(PswSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        DialogUtils.showToast("修改成功");
        activity.finish();
    }
}
