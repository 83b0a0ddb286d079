package com.alvivia.battlenet.widget;

/**
 * A PullLoadListener under the name the message lists use, so it can be handed to any XListView.
 */
public interface PullListListener extends PullLoadListener {
}
