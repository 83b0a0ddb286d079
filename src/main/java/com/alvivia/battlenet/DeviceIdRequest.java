/*
 * API request that reports the device's push client id. Its form parameters carry
 * device_client_id, taken from UserManager.getUserId, and then pass through
 * UrlHelper.addUserParams before sending.
 */
package com.alvivia.battlenet;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

class DeviceIdRequest extends ApiRequest<Object> {
    final BNApplication application;
    DeviceIdRequest(BNApplication application, int i, String url, Response.Listener l) {
        super(i, url, l);
        this.application = application;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // getUserId falls back to the persisted client id when the in-memory one is empty.
        params.put("device_client_id", UserManager.getUserId());
        LogUtil.debug(UserManager.getUserId());
        return UrlHelper.addUserParams(params);
    }
}
