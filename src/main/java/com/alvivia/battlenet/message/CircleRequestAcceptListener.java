/*
 * Click handler on a circle join request dialog: it closes the dialog first, then asks the
 * activity to answer that message's request id, passing true.
 */
package com.alvivia.battlenet.message;

import android.view.View;

import com.alvivia.battlenet.message.vo.CircleMessage;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleRequestAcceptListener implements View.OnClickListener {
	private final MessageCenterAct activity;

	private final CircleMessage message;

	CircleRequestAcceptListener(MessageCenterAct activity, CircleMessage message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.dismiss();
		activity.replyJoinCircle(message.getRequest_id(), true);
	}

}
