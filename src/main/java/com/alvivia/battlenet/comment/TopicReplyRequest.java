/*
 * Builds the form parameters for replying in a topic: the activity's column, the topic id, an
 * optional reply_to target and the content. It then adds the activity's requestParams and passes
 * everything through UrlHelper.addUserParams before sending.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class TopicReplyRequest extends ApiRequest<HashMap<String, String>> {

    final CommentAct activity;
    final String topicId;
    final String replyTo;
    final String content;

    TopicReplyRequest(CommentAct activity,
                      int method,
                      String url,
                      Response.Listener<HashMap<String, String>> listener,
                      String topicId, String replyTo, String content
    ) {
        super(method, url, listener);
        this.activity = activity;
        this.topicId = topicId;
        this.replyTo = replyTo;
        this.content = content;

    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> requestParam = new HashMap<String, String>();
        requestParam.put(
                "column",
                activity.column
        );
        requestParam.put(
                "topic_id",
                topicId
        );
        // reply_to is left out when null or empty, which is what distinguishes a reply to the
        // topic itself from a reply to a comment.
        if(!TextUtils.isEmpty(replyTo)) {
            requestParam.put(
                    "reply_to",
                    replyTo
            );
        }
        requestParam.put(
                "content",
                content
        );
        // These are added after the fixed keys, so a requestParams entry with the same name
        // replaces column, topic_id, reply_to or content.
        requestParam.putAll(activity.requestParams);

        return UrlHelper.addUserParams(requestParam);
    }
}
