/*
 * API request whose parameters start as a single request_id entry; the map returned by
 * UrlHelper.addUserParams for it is what getParams hands back, and responses go to the listener
 * given at construction.
 */
package com.alvivia.battlenet.main;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

class RequestIdRequest extends ApiRequest<Object> {
    private final String requestId;
    final private MainActivity activity;

    RequestIdRequest(MainActivity activity, int method, String url, Response.Listener<Object> listener, String request_id) {
        super(method, url, listener);
        this.activity = activity;
        requestId = request_id;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call, so repeated getParams calls share no state.
        Map<String, String> params = new HashMap<String, String>();
        params.put("request_id", requestId);
        return UrlHelper.addUserParams(params);
    }
}
