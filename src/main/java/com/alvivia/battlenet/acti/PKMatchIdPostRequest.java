/*
 * Volley request for one match, sending the method, URL and listener given by the caller.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class PKMatchIdPostRequest extends ApiRequest<Object> {
    PKListAct2 activity;
    PKItemInfo item;

    PKMatchIdPostRequest(PKListAct2 activity, int method, String url, Response.Listener<Object> listener, PKItemInfo item) {
        super(method, url, listener);
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("match_id", item.getId());
        return UrlHelper.addUserParams(params);
    }
}
