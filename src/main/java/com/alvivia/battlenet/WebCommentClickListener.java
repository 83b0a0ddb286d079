/*
 * Click listener on the web screen that opens the comment screen for the page's news id or,
 * failing that, its game id. It clears that item's need-show flag, then updates the message tag.
 */
package com.alvivia.battlenet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentMessageManager;

class WebCommentClickListener implements View.OnClickListener {
    final WebAct activity;
    WebCommentClickListener(WebAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentAct_.class);
        // News takes priority when both ids are set. Types 3 and 5 match the news and game
        // subtypes in UserManager.cacheCommentState. With neither id set, the comment screen opens
        // with no extras.
        if (!TextUtils.isEmpty(activity.newsId)) {
            intent.putExtra("COMMENT_TYPE", 3);
            intent.putExtra("NEWS_ID", activity.newsId);
            CommentMessageManager.getInstance(activity).updateIsNeedShow(3, activity.newsId, false);
        } else if (!TextUtils.isEmpty(activity.gameId)) {
            intent.putExtra("COMMENT_TYPE", 5);
            intent.putExtra("GAME_ID", activity.gameId);
            CommentMessageManager.getInstance(activity).updateIsNeedShow(5, activity.gameId, false);
        }
        activity.updateMessageTag();
        activity.startActivity(intent);
    }
}
