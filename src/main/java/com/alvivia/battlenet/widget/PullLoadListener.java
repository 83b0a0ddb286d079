/*
 * Callback pair: one for a refresh request and one for a load-more request.
 */
package com.alvivia.battlenet.widget;

public interface PullLoadListener {
    public void onRefresh();
    public void onLoadMore();
}
