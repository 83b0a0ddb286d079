/*
 * POST request that replyJoinCircle sends to either the permit or the reject endpoint. getParams
 * puts the request_id form field into a map and passes it through UrlHelper.addUserParams. The
 * response is typed as Object because EmptyResponseListener ignores the body.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

//球会申请
class CircleJoinRequest extends ApiRequest<Object>{
    final MessageCenterAct activity;
    final String requestId;

    CircleJoinRequest(MessageCenterAct activity,int method, String url,
                             Response.Listener<Object> listener,String requestId) {
        super(method, url, listener);
        this.activity=activity;
        this.requestId=requestId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> rtn = new HashMap<String, String>();
        rtn.put("request_id", requestId);
        return UrlHelper.addUserParams(rtn);
    }
}
