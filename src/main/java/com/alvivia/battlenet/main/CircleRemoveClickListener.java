/*
 * On a tap, opens the circle detail for the message's circle id, takes the tapped view out of
 * messageViews and refreshes actiTopAdapterInstance.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;

class CircleRemoveClickListener implements View.OnClickListener {

	final MainActivity activity;
	final CircleMessage message;

	CircleRemoveClickListener(MainActivity activity, CircleMessage message) {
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
