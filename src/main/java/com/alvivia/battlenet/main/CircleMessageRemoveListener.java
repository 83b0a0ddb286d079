/*
 * On a tap, opens the message's circle detail, then removes the tapped view from messageViews and
 * refreshes actiTopAdapterInstance so the pager list changes.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

class CircleMessageRemoveListener implements View.OnClickListener {

	final MainActivity activity;
	final CircleMessage message;

	CircleMessageRemoveListener(MainActivity activity, CircleMessage message) {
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
