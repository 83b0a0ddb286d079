/*
 * Volley success listener with an empty callback, so a request given this listener discards any
 * successful reply.
 */
package com.alvivia.battlenet.main;

import com.android.volley.Response;

// do nothing
class EmptyResponseListener implements Response.Listener<Object> {
    private final MainActivity activity;

    EmptyResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {

    }
}
