/*
 * An API request for joining a circle, using the HTTP method and listener passed in. Its form
 * parameters carry the circle id and an optional message. The user's own parameters are added by
 * UrlHelper.addUserParams before the request is sent.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;

import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class JoinCircleRequest extends ApiRequest<Object> {

    final String circleId;
    final String message;
    final CircleJoinCircleAct activity;

    JoinCircleRequest(CircleJoinCircleAct activity, int method, String url, com.android.volley.Response.Listener<Object> listener,
                      String circleId, String message) {
        super(method, url, listener);
        this.activity = activity;
        this.circleId = circleId;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("circle_id", circleId);
        // The message key is sent only when it is non-empty, so a blank message box sends just
        // circle_id plus the user parameters.
        if (!TextUtils.isEmpty(this.message)) {
            params.put("message", this.message);
        }
        return UrlHelper.addUserParams(params);
    }
}
