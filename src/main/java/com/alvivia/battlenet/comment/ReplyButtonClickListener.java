/*
 * Opens the reply box with the topic's own author and id and null as the first argument, so the
 * reply targets the topic rather than a particular comment. The group position is fixed when the
 * row is bound.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class ReplyButtonClickListener implements View.OnClickListener {

    final CommentListAdapter adapter;
    final int position;

    ReplyButtonClickListener(CommentListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showReplyBox(null,
                adapter.getTopicAt(position).getAuthor(),
                adapter.getTopicAt(position).getTopic_id());
    }

}
