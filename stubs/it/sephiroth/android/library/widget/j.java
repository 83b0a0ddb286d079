package it.sephiroth.android.library.widget;

/**
 * Stand-in for the HListView library's scroll listener, under the short name MainActivity uses
 * (it.sephiroth.android.library.widget.j): a plain stand-in, not the real library.
 * AbsHListView.OnScrollListener extends it, and AbsHListView.setOnScrollListener takes it.
 */
public interface j {

	/**
	 * scrollState is one of AbsHListView.OnScrollListener's SCROLL_STATE_ constants.
	 */
	void onScrollStateChanged(AbsHListView view, int scrollState);

	void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
