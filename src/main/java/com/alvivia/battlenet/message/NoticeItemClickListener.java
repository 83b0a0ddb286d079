/*
 * Handles taps on the circle message list: it sets the tapped message's read state to 0, refreshes
 * circleAdapter and hands the message to onMessageClick.
 */
package com.alvivia.battlenet.message;

import android.view.View;
import android.widget.AdapterView;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	private final MessageCenterAct activity;

	NoticeItemClickListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// size - arg2 counts from the end: with 4 messages, position 1 reads index 3.
		activity.circleMessages.get(activity.circleMessages.size() - arg2).setReadStateInMessageCenter(0);
		activity.circleAdapter.notifyDataSetChanged();
		activity.onMessageClick(activity.circleMessages.get(activity.circleMessages.size() - arg2));
	}

}
