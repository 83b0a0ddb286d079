/*
 * Volley request that posts a score-guess form for the current match, with fields chosen by the
 * screen's scoreType and the user's fields added by UrlHelper.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class GuessScoreRequest extends ApiRequest<Object> {
    GetMatchGuessInfo activity;
    String value;

    GuessScoreRequest(GetMatchGuessInfo activity, int method, String url, Response.Listener<Object> listener, String value) {
        super(method, url, listener);
        this.activity = activity;
        this.value = value;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // With scoreType 1 the value goes out as score with set_number 1; with 2 it goes out as
        // guess_score; any other type sends match_id alone.
        if (activity.scoreType == 1) {
            params.put("set_number", "1");
            params.put("score", value);
        } else if (activity.scoreType == 2) {
            params.put("guess_score", value);
        }
        params.put("match_id", activity.pkInfo.getId());
        return UrlHelper.addUserParams(params);
    }

}
