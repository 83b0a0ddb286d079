/*
 * Handles a successful post response: it logs the new topic id, shows the posted toast, clears the
 * write box and reloads the topic list so the new post appears.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;

class PostCommentListener implements Response.Listener<HashMap<String, String>> {

    final CommentAct activity;

    PostCommentListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HashMap<String, String> r) {
        LogUtil.errorTagged("结果", r.get("new_topic_id"));
        DialogUtils.showToast(R.string.posted);
        activity.writeContentInput.setText("");
        activity.loadTopicList();
    }
}
