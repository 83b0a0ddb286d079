/*
 * Sends the reply box contents as a comment on one topic, optionally aimed at a replyTo id. The
 * topic and the reply target are fixed when the listener is created. On each click it reads the
 * text, hides the reply box, posts only non-empty text and hides the soft keyboard.
 */
package com.alvivia.battlenet.comment;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SendClickListener implements View.OnClickListener {

    final String topicId;
    final String replyTo;
    final CommentAct activity;
    final InputMethodManager inputMethodManager;

    SendClickListener(CommentAct activity, String topicId, String replyTo, InputMethodManager inputMethodManager) {
        this.activity = activity;
        this.topicId = topicId;
        this.replyTo = replyTo;
        this.inputMethodManager = inputMethodManager;
    }
    @Override
    public void onClick(View sendButton) {

        String topicId = this.topicId;
        // The text is read before the box loses focus and is hidden, and the input itself is not
        // cleared here.
        String content = activity.replyInput.getText().toString();

        activity.replyInput.clearFocus();
        activity.replyBox.setVisibility(View.GONE);

        // Empty text skips the post but still hides the box and the keyboard.
        if
                (!TextUtils.isEmpty(activity.replyInput.getText().toString())) {
            activity.postComment(topicId, content, replyTo);
        }

        // Flag 0 hides the keyboard however it was opened, not only when it was shown implicitly.
        inputMethodManager
                .hideSoftInputFromWindow(
                        sendButton.getWindowToken(),
                        0
                );
    }
}
