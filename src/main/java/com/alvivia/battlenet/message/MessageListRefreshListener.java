/*
 * Pull handler for the replies list: refresh resets currentPage to 1 and reloads that page, while
 * load-more requests currentPage+1 without storing the new page number.
 */
package com.alvivia.battlenet.message;

import com.alvivia.battlenet.widget.PullLoadListener;

//消息中心下拉刷新
class MessageListRefreshListener implements PullLoadListener {
    final MessageCenterAct activity;
    MessageListRefreshListener(MessageCenterAct activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage=1;
        activity.loadPage(activity.currentPage);
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.currentPage+1);
    }
}
