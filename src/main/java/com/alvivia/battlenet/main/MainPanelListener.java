/*
 * Pull-to-refresh listener for the circle list: a refresh reloads the user's circles, and a
 * load-more request does nothing.
 */
package com.alvivia.battlenet.main;

import com.alvivia.battlenet.widget.PullLoadListener;

class MainPanelListener implements PullLoadListener {

    final MainActivity activity;

    MainPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMyCircles();
        // stopRefresh is called as soon as loadMyCircles returns.
        activity.myCircleList.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }
}
