/*
 * Handles taps on the system message list: it sets the tapped message's read state to 0, refreshes
 * systemAdapter and hands the message to the activity's onMessageClick.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	private final MessageCenterAct activity;

	CommentItemClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// size - arg2 counts from the end: with 5 messages, position 1 reads index 4.
		activity.sysMessages.get(activity.sysMessages.size() - arg2).setReadStateInMessageCenter(0);
		activity.systemAdapter.notifyDataSetChanged();
		activity.onMessageClick(activity.sysMessages.get(activity.sysMessages.size() - arg2));
	}

}
