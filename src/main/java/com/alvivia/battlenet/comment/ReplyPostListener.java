/*
 * Handles a successful reply response: it logs the new post id, shows the commented toast, clears
 * the reply input and reloads the topics so the new comment shows.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;

class ReplyPostListener implements Response.Listener<HashMap<String, String>> {

    final CommentAct activity;

    ReplyPostListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> r) {
        // Concatenating with an empty string turns a missing id into the text "null" rather than
        // passing null to the logger.
        LogUtil.errorTagged("返回的代号", "" + r.get("new_post_id"));
        DialogUtils.showToast(R.string.commented);
        activity.replyInput.setText("");
        activity.loadTopicList();
    }
}
