/*
 * A ListView with pull-to-refresh at the top and pull-to-load-more at the bottom. While dragging,
 * the header's height or the footer's bottom margin grows by the finger's travel divided by
 * OFFSET_RADIO. On release, passing pullRefreshHeight starts a refresh and passing
 * PULL_LOAD_MORE_DELTA starts a load, and each is reported to the PullLoadListener. A Scroller
 * then animates the header or footer back, and scrollTarget_ decides which one computeScroll
 * drives. Callers end each cycle with stopRefresh or stopLoadMore.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.alvivia.badminton.R;

public class XListView extends ListView implements OnScrollListener {

	// **************************************************************************
	// * CONSTANTS
	// **************************************************************************

	private static final int SCROLL_DURATION = 400;
	/**
	 * On release, the footer margin in pixels must be greater than this to trigger loading more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * Finger travel is divided by this ratio, so a 90-pixel drag changes the header height by 50.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	// **************************************************************************
	// * FIELDS
	// **************************************************************************

	private float lastY_ = -1;
	private Scroller scroller_;
	private OnScrollListener scrollListener_;
	private PullLoadListener xListViewListener_;
	private XListViewHeader headerView_;
	RelativeLayout headerContent;
	private TextView headerTimeView_;
	private XListViewFooter footerView_;
	private boolean pullRefreshEnabled_ = true;
	private boolean pullLoadEnabled_;
	/**
	 * The header height a pull must exceed to become ready and, on release, to refresh. It starts
	 * at 0, and with 0 any visible header height counts as past it.
	 */
	int pullRefreshHeight = 0;
	private boolean refreshing_ = false;
	private boolean loading_;
	private boolean footerAdded_ = false;

	/**
	 * The latest total item count from onScroll, used to detect that the last row is visible.
	 */
	private int totalItems_;

	/**
	 * 0 makes computeScroll animate the header height; 1 makes it animate the footer bottom
	 * margin.
	 */
	private int scrollTarget_;

	// **************************************************************************
	// * CONSTRUCTORS
	// **************************************************************************

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	// **************************************************************************
	// * METHODS
	// **************************************************************************

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled_ = enable;
		// Hides only the header content, while the header row stays in the list; a release never
		// refreshes while this is disabled.
		if (!pullRefreshEnabled_) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled_ = enable;
		if (!pullLoadEnabled_) {
			footerView_.hide();
			footerView_.setOnClickListener(null);
		} else {
			// Enabling clears the loading flag and resets the footer, and tapping the footer then
			// starts a load just as a pull does.
			loading_ = false;
			footerView_.show();
			footerView_.setState(XListViewFooter.STATE_NORMAL);
			footerView_.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					startLoadMore();
				}
			});
		}
	}

	public void setXListViewListener(PullLoadListener l) {
		xListViewListener_ = l;
	}

	public void stopRefresh() {
		// Clears and collapses only while a refresh is running, so a stray call does nothing.
		if (refreshing_) {
			refreshing_ = false;
			resetHeader();
		}
	}

	public void stopLoadMore() {
		if (loading_) {
			loading_ = false;
			footerView_.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView_.setText(time);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener_ != null) scrollListener_.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Stores the caller's listener instead of replacing this view, which init registered as
		// the list's real listener through super.
		scrollListener_ = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, on the first setAdapter call, so it follows the adapter's
		// rows; later adapters reuse it.
		if (!footerAdded_) {
			footerAdded_ = true;
			addFooterView(footerView_);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void computeScroll() {
		// While the animation runs, each frame writes the current value into the header or footer
		// chosen by scrollTarget_ and requests another frame.
		if (scroller_.computeScrollOffset()) {
			if (scrollTarget_ == 0) {
				headerView_.setVisiableHeight(scroller_.getCurrY());
			} else {
				footerView_.setBottomMargin(scroller_.getCurrY());
			}
			postInvalidate();
			notifyScroll();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stored for onTouchEvent, then forwarded to the caller's listener if there is one.
		totalItems_ = totalItemCount;
		if (scrollListener_ != null) scrollListener_.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// lastY_ is -1 after a release, so the first event of a gesture seeds it even if no
		// ACTION_DOWN was seen.
		if (lastY_ == -1) {
			lastY_ = ev.getRawY();
		}

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY_ = ev.getRawY();
				break;
	
			case MotionEvent.ACTION_MOVE:
				final float delta = ev.getRawY() - lastY_;
				lastY_ = ev.getRawY();
				// At the top, a downward move, or any move while the header is open, resizes the
				// header, so an upward drag can shrink it again. Example: a header at 40 with
				// delta -18 becomes 40 - 10 = 30.
				if (getFirstVisiblePosition() == 0 && (headerView_.getVisiableHeight() > 0 || delta > 0)) {
					updateHeaderHeight(delta / OFFSET_RADIO);
					notifyScroll();
				} else if (getLastVisiblePosition() == totalItems_ - 1 && (footerView_.getBottomMargin() > 0 || delta < 0)) {
					updateFooterMargin(-delta / OFFSET_RADIO);
				}
				break;
	
			default:
				// Up, cancel and every other action end the gesture.
				lastY_ = -1; // reset
				if (getFirstVisiblePosition() == 0) {
					// A refresh starts when the header is taller than the threshold at release;
					// resetHeader then settles the header at pullRefreshHeight instead of closing
					// it.
					if (pullRefreshEnabled_ && headerView_.getVisiableHeight() > pullRefreshHeight) {
						refreshing_ = true;
						headerView_
								.setState(XListViewHeader.STATE_REFRESHING);
						if (xListViewListener_ != null) {
							xListViewListener_.onRefresh();
						}
					}
					resetHeader();
				} else if (getLastVisiblePosition() == totalItems_ - 1) {
					// !loading_ keeps a second load from starting while one is already in
					// progress.
					if (pullLoadEnabled_ && !loading_ && footerView_.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
						startLoadMore();
					}
					resetFooter();
				}
				break;
		}
		// Every event still reaches the normal ListView handling, so ordinary scrolling keeps
		// working.
		return super.onTouchEvent(ev);
	}

	private void init(Context context) {
		scroller_ = new Scroller(context, new DecelerateInterpolator());
		// Goes through super because this class's own setOnScrollListener only stores the caller's
		// listener.
		super.setOnScrollListener(this);
		headerView_ = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView_.findViewById(R.id.xlistview_header_content);
		headerTimeView_ = (TextView) headerView_.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView_);

		footerView_ = new XListViewFooter(context);

		// Header layout changes are reported to an XListViewLayoutListener that holds this list.
		headerView_.getViewTreeObserver().addOnGlobalLayoutListener(
				new XListViewLayoutListener(this));
	}

	private void updateHeaderHeight(float delta) {
		// delta is cast to int first, so moves of less than one pixel are dropped; the header
		// clamps negative heights to 0.
		headerView_.setVisiableHeight((int) delta
				+ headerView_.getVisiableHeight());
		if (pullRefreshEnabled_ && !refreshing_) {
			// 未处于刷新状态，更新箭头
			if (headerView_.getVisiableHeight() > pullRefreshHeight) {
				headerView_.setState(XListViewHeader.STATE_READY);
			} else {
				headerView_.setState(XListViewHeader.STATE_NORMAL);
			}
		}
		// Keeps the header row pinned at the top while its height changes.
		setSelection(0); // scroll to top each time
	}

	private void updateFooterMargin(float delta) {
		// The sum is not clamped here; setBottomMargin ignores a negative value and keeps the
		// previous margin.
		int margin = footerView_.getBottomMargin() + (int) delta;
		if (pullLoadEnabled_ && !loading_) {
			if (margin > PULL_LOAD_MORE_DELTA) {
				// pulled far enough, release to load more
				footerView_.setState(XListViewFooter.STATE_READY);
			} else {
				footerView_.setState(XListViewFooter.STATE_NORMAL);
			}
		}
		footerView_.setBottomMargin(margin);
	}

	private void notifyScroll() {
		if (scrollListener_ instanceof ViewScrollListener) {
			((ViewScrollListener) scrollListener_).onViewScrolled(this);
		}
	}

	private void resetHeader() {
		int delta;
		int visiableHeight = headerView_.getVisiableHeight();
		if (visiableHeight == 0) { // header already fully collapsed
			return;
		}
		if (refreshing_ && visiableHeight <= pullRefreshHeight) {
			// refreshing and header not pulled past its height, leave it
			return;
		}
		if (refreshing_ && visiableHeight > pullRefreshHeight) {
			// fully extended
			delta = pullRefreshHeight - visiableHeight;
		} else {
			// fully collapsed
			delta = 0 - visiableHeight;
		}
		// Example: while refreshing with height 150 and threshold 100, the animation moves by -50
		// to rest at 100; when not refreshing, it moves by -150 down to 0.
		scrollTarget_ = 0;
		scroller_.startScroll(0, visiableHeight, 0, delta, SCROLL_DURATION);
		invalidate();
	}

	private void resetFooter() {
		int bottomMargin = footerView_.getBottomMargin();
		// A margin of 0 needs no animation.
		if (bottomMargin > 0) {
			scrollTarget_ = 1;
			scroller_.startScroll(0, bottomMargin, 0, -bottomMargin,
					SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * Called both from a release past the threshold and from footer taps. The flag is set before
	 * the listener runs, so stopLoadMore can clear it even from inside onLoadMore.
	 */
	final void startLoadMore() {
		loading_ = true;
		footerView_.setState(XListViewFooter.STATE_LOADING);
		if (xListViewListener_ != null) {
			xListViewListener_.onLoadMore();
		}
	}

}
