package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.ApiRequest;

/**
 * A failed detail load shows the server's message; the action buttons stay hidden.
 */
class ActiInfoErrorListener implements Response.ErrorListener {
    PKListAct2 activity;

    ActiInfoErrorListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This is the same handling ApiRequest gives when no error listener is set; nothing else
        // changes on screen.
        ApiRequest.showError(error);
    }
}
