package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

/**
 * Handles the "my topics" load: it replaces the list, expands groups and hides the loading dialog,
 * without scrolling.
 */
class TopicListRefreshListener implements Response.Listener<SimpleListResult<TopicInfo>> {

    final CommentAct activity;

    TopicListRefreshListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<TopicInfo> result) {
        // Clearing first means an empty result leaves no topics shown.
        activity.topicList.clear();
        activity.topicList.addAll(result.getResult());
        for (int i = 0; i < activity.topicAdapter
                .getGroupCount(); i++) {
            activity.commentListView.expandGroup(i);
        }
        activity.topicAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
    }
}
