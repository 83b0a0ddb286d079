/*
 * Request whose only parameter of its own is the activity id fixed at construction. The map is
 * then extended by UrlHelper.addUserParams, and the activity field is not read when building
 * parameters.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiDetailEndRequest extends ApiRequest<Object> {

    final ActiDetailAct2 activity;
    final String activityId;

    ActiDetailEndRequest(ActiDetailAct2 activity, int method, String url, Response.Listener<Object> listener, String activityId) {
        super(method, url, listener);
        this.activity = activity;
        this.activityId = activityId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activityId);
        return UrlHelper.addUserParams(params);
    }
}
