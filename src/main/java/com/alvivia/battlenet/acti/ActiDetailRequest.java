/*
 * Request whose activity_id is read from the screen's actiDetail when getParams runs, so
 * actiDetail must be loaded by then. The map then goes through UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiDetailRequest extends ApiRequest<HashMap<String, String>> {

    final ActiDetailAct2 activity;

    ActiDetailRequest(ActiDetailAct2 activity, int method, String url, Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activity.actiDetail.getActivity_id());
        return UrlHelper.addUserParams(params);
    }
}
