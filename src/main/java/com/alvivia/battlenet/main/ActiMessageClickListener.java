/*
 * Handles a tap on a pushed activity message view: it removes that view from messageViews,
 * refreshes actiTopAdapterInstance and opens the detail screen for the message's activity id.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.ActiMessage;

class ActiMessageClickListener implements View.OnClickListener {

	final MainActivity activity;
	final ActiMessage message;

	ActiMessageClickListener(MainActivity activity, ActiMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		activity.messageViews.remove(view);
		activity.actiTopAdapterInstance.notifyDataSetChanged();
		activity.openActiDetail(message.getActivity_id());
	}
}
