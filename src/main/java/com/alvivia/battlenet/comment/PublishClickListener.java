/*
 * Forwards a click to the activity's showPhotoPicker and holds no state besides that activity.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class PublishClickListener implements View.OnClickListener {

    final CommentAct_ activity;

    PublishClickListener(CommentAct_ activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.showPhotoPicker();
    }
}
