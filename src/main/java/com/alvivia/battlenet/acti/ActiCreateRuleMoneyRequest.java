/*
 * Request that submits an activity's cost settings. The activity id is read from the screen's
 * detail object when getParams runs, while the total and detailed cost strings are fixed at
 * construction. The map then goes through UrlHelper.addUserParams.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiCreateRuleMoneyRequest extends ApiRequest<Object> {

    final ActiCreateRuleMoneyAct activity;
    /**
     * Both cost strings are sent exactly as the caller passed them, with no parsing or checking
     * here.
     */
    final String totalCost;
    final String costDetail;

    ActiCreateRuleMoneyRequest(ActiCreateRuleMoneyAct activity, int method, String url, Response.Listener<Object> listener, String totalCost, String costDetail) {
        super(method, url, listener);
        this.activity = activity;
        this.totalCost = totalCost;
        this.costDetail = costDetail;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activity_id", activity.detail.getActivity_id());
        params.put("total_cost", totalCost);
        params.put("cost_detail", costDetail);
        return UrlHelper.addUserParams(params);
    }
}
