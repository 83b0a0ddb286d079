/*
 * Gson type token for a SimpleListResult of TopicInfo, so the parser can build that generic list
 * type despite erasure.
 */
package com.alvivia.battlenet.comment;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListTypeToken extends TypeToken<SimpleListResult<TopicInfo>> {
    final CommentAct activity;

    TopicListTypeToken(CommentAct activity) {
        this.activity = activity;
    }
}
