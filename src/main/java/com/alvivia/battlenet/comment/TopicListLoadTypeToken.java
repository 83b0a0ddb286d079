/*
 * Gson type token for a SimpleListResult of TopicInfo, the shape TopicListLoadListener receives;
 * the subclass keeps the generic type at runtime.
 */
package com.alvivia.battlenet.comment;

import com.google.gson.reflect.TypeToken;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListLoadTypeToken extends TypeToken<SimpleListResult<TopicInfo>> {
    final CommentAct activity;

    TopicListLoadTypeToken(CommentAct activity) {
        this.activity = activity;
    }
}
