/*
 * On a tap, opens the detail screen for the message's circle id, then drops the tapped view from
 * messageViews and notifies actiTopAdapterInstance.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

class CircleMessageDeleteListener implements View.OnClickListener {

	final MainActivity activity;
	final CircleMessage message;

	CircleMessageDeleteListener(MainActivity activity, CircleMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		activity.openCircleDetail(message.getCircle_id());
		activity.messageViews.remove(v);
		activity.actiTopAdapterInstance.notifyDataSetChanged();
	}
}
