/*
 * Handles the back button of the comment screen: in my-topic mode it restores the normal topic
 * list with its input box, title and navigation mode, and otherwise it leaves the activity.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CommentAct activity;

    BackClickListener(CommentAct activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (activity.myTopicMode) {
            activity.inputBox.setVisibility(View.VISIBLE);
            activity.navigationBar
                    .setTitleText(activity.titleText);
            activity.navigationBar.setMode(3);
            activity.loadTopicList();
        } else {
            activity.onBackPressed();
        }

        // This flag is cleared after either branch, so the next back press from the restored list
        // leaves the activity.
        activity.myTopicMode = false;
    }
}
