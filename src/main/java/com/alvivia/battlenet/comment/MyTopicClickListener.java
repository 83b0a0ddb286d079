/*
 * Click handler that switches CommentAct to the user's own topics: it hides the input box, swaps
 * the title and bar mode, sets myTopicMode, then loads them.
 */
package com.alvivia.battlenet.comment;

import android.view.View;

class MyTopicClickListener implements View.OnClickListener {
	final CommentAct activity;

	MyTopicClickListener(CommentAct act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.inputBox.setVisibility(View.GONE);
		activity.navigationBar.setTitleText(activity.myTopicTitle);
		activity.navigationBar.setMode(3);
		activity.myTopicMode = true;
		activity.loadMyTopics();
	}
}
