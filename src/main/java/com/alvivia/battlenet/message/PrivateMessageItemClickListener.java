/*
 * Handles taps on the activity message list: it sets the tapped message's read state to 0,
 * refreshes activityAdapter and hands the message to onMessageClick.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class PrivateMessageItemClickListener implements AdapterView.OnItemClickListener {
	private final MessageCenterAct activity;

	PrivateMessageItemClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// size - arg2 counts from the end: with 6 messages, position 2 reads index 4.
		activity.actiMessages.get(activity.actiMessages.size() - arg2).setReadStateInMessageCenter(0);
		activity.activityAdapter.notifyDataSetChanged();
		activity.onMessageClick(activity.actiMessages.get(activity.actiMessages.size() - arg2));
	}

}
