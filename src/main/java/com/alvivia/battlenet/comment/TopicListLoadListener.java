/*
 * Replaces the activity's topics with the loaded ones, expands every group, refreshes the adapter,
 * closes the loading dialog and scrolls to the selected topic.
 */
package com.alvivia.battlenet.comment;

import com.android.volley.Response;
import com.alvivia.battlenet.comment.vo.TopicInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class TopicListLoadListener implements Response.Listener<SimpleListResult<TopicInfo>> {

    final CommentAct activity;

    TopicListLoadListener(CommentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<TopicInfo> result) {
        // The list is cleared and refilled in place because the adapter reads this same list
        // object.
        activity.topicList.clear();
        activity.topicList.addAll(result.getResult());
        // The group count comes from the adapter, which already sees the refilled list, so every
        // new topic gets expanded.
        for (int i = 0; i < activity.topicAdapter
                .getGroupCount(); i++) {
            activity.commentListView.expandGroup(i);
        }

        // The adapter is notified after expanding, then scrolling runs last so it acts on the
        // updated rows.
        activity.topicAdapter.notifyDataSetChanged();
        DialogUtils.dismissLoading();
        activity.scrollToSelectedTopic();
    }

}
