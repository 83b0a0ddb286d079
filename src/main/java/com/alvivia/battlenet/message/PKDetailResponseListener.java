/*
 * On a PK detail response, opens the activity's PK list for its activity id, but only when the
 * response, its match id and its activity id are all non-null.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;

class PKDetailResponseListener implements Response.Listener<PKDetailInfo> {
	private final MessageCenterAct activity;

	PKDetailResponseListener(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PKDetailInfo obj) {
		if (obj != null && obj.getMatch_id() != null && obj.getActivity_id() != null) {
			activity.openPkList(obj.getActivity_id());
		}
	}

}
