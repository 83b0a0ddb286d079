/*
 * Opens the comment screen for the current activity. It first clears the show flag for this
 * activity's entries with type value 2 and refreshes the message tag, then starts CommentAct_ with
 * that same value 2 as COMMENT_TYPE and the activity id as ACTI_ID.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.comment.CommentAct_;
import com.alvivia.battlenet.comment.CommentMessageManager;

class ActiDetailCommentClickListener implements View.OnClickListener {

    final ActiDetailAct2 activity;

    ActiDetailCommentClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before refreshMessageTag runs, so a refresh that reads it sees the
        // cleared value.
        CommentMessageManager.getInstance(activity).updateIsNeedShow(2, activity.actiId, false);
        activity.refreshMessageTag();
        Intent intent = new Intent(activity, CommentAct_.class);
        intent.putExtra("COMMENT_TYPE", 2);
        intent.putExtra("ACTI_ID", activity.actiId);
        activity.startActivity(intent);
    }
}
