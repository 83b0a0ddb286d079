package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvivia.battlenet.utils.ApiRequest;

/**
 * A failed list load closes the loading dialog and shows the server's message.
 */
class MatchListErrorListener implements Response.ErrorListener {
    PKListAct2 activity;

    MatchListErrorListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This is the same handling ApiRequest gives when no error listener is set.
        ApiRequest.showError(error);
    }
}
