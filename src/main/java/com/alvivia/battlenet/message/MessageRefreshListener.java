/*
 * On pull-to-refresh, asks the activity to refresh everything, then stops the refresh indicator on
 * all four message lists; load-more does nothing.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.PullListListener;

class MessageRefreshListener implements PullListListener {
	
	private final MessageCenterAct activity;
	
	MessageRefreshListener(MessageCenterAct activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.refreshAll();
		activity.circleList.stopRefresh();
		activity.activityList.stopRefresh();
		activity.systemList.stopRefresh();
		activity.atMeList.stopRefresh();
	}

	@Override
	public void onLoadMore() {

	}

}
