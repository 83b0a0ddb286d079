/*
 * Ignores the response body and only reloads the activity's topic list once a request succeeds.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;

import java.util.HashMap;

class ReplyRefreshListener implements Response.Listener<HashMap<String, String>> {

    final CommentAct activity;

    ReplyRefreshListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> r) {
        activity.loadTopicList();
    }

}
