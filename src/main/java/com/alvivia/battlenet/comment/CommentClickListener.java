/*
 * Forwards a click to the activity's sendInput, so the click only triggers sending whatever input
 * that activity holds.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

    final CommentAct_ activity;

    CommentClickListener(CommentAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendInput();
    }
}
