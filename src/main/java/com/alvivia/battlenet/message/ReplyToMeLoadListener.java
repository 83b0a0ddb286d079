/*
 * Handles one page of reply-to-me results. Page type 1 replaces the list and ends the refresh; any
 * other type appends, advances currentPage and ends load-more. Replies whose post id is in the
 * stored '#'-separated read list are then marked read before the adapter redraws.
 */
package com.alvivia.battlenet.message;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.message.vo.ReplyToMeMessage;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class ReplyToMeLoadListener implements Response.Listener<SimpleListResult<ReplyToMeMessage>> {
	private final MessageCenterAct activity;

	private final int pageType;

	ReplyToMeLoadListener(MessageCenterAct activity, int pageType) {
		this.activity = activity;
		this.pageType = pageType;
	}

	@Override
	public void onResponse(SimpleListResult<ReplyToMeMessage> resultObj) {
		if (pageType == 1) {
			activity.atMeAdapter.replies.clear();
			activity.atMeList.stopRefresh();
		} else {
			activity.currentPage++;
			activity.atMeList.stopLoadMore();
		}
		activity.atMeAdapter.replies.addAll(resultObj.getResult());
		// Matching runs over every held reply, not just the new page.
		String [] ids = BNApplication.dataManager.getHasReadPostId().get().split("#");
		for(ReplyToMeMessage m : activity.atMeAdapter.replies){
			for(String id : ids){
				if(id.equals(m.getPost_id())){
					m.setReadStateInMessageCenter(0);
				}
			}
		}
		activity.atMeAdapter.notifyDataSetChanged();
		DialogUtils.dismissLoading();
		// Load-more stays on while fewer replies are held than the server's total: 20 of 35
		// enables it, 35 of 35 disables it.
		if (activity.atMeAdapter.replies.size() < resultObj.getTotal())
			activity.atMeList.setPullLoadEnable(true);
		else
			activity.atMeList.setPullLoadEnable(false);
	}

}
