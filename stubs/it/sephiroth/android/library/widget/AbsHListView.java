package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * Stand-in for the HListView library's AbsHListView: a plain stand-in, not the real library. A
 * horizontal list on Android's own views: it makes one child per adapter item (no recycling across
 * positions), lays them out left to right, scrolls them by touch, fling and smooth scroll, reports
 * scrolling to its scroll listener and turns a tap on an item into performItemClick.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

	/**
	 * Told when the list scrolls and when its scroll state changes.
	 */
	public interface OnScrollListener {
		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;
		int SCROLL_STATE_FLING = 2;

		/**
		 * scrollState is one of the SCROLL_STATE_ constants.
		 */
		void onScrollStateChanged(AbsHListView view, int scrollState);

		void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	/**
	 * Layout size of an item view.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public LayoutParams(int width, int height) {
			super(width, height);
		}
	}

	/** The multi-choice action mode (the library's short name, used by a.a.b). */
	public ActionMode c;
	/** The data changed: the next layout binds every item again (the library's short name). */
	public boolean ai;

	ListAdapter adapter;
	private final ArrayList<Integer> itemTypes = new ArrayList<Integer>();
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			ai = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			ai = true;
			requestLayout();
		}
	};

	private OnScrollListener scrollListener;
	private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
	private int checkedItemCount;
	private int contentWidth;
	private int syncPosition = -1;
	private int syncOffset;
	private int pendingPosition = -1;
	private int pendingOffset;
	private int pendingDuration;

	private final OverScroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private float downX;
	private float lastX;
	private boolean dragging;

	private final Runnable scrollRunner = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(clampScroll(scroller.getCurrX()), 0);
				postOnAnimation(this);
			} else if (!dragging) {
				reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
			}
		}
	};

	public AbsHListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Replaces the adapter; the list goes back to its start and binds the new items on the next
	 * layout.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		removeAllViewsInLayout();
		itemTypes.clear();
		syncPosition = -1;
		pendingPosition = -1;
		scroller.forceFinished(true);
		scrollTo(0, 0);
		firstPosition = 0;
		ai = true;
		requestLayout();
	}

	/**
	 * Sets the scroll listener (null for none) and tells it the current scroll position at once.
	 */
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
		invokeOnScroll();
	}

	/**
	 * Scrolls smoothly, over duration ms, until the item at position is offset px from the list's
	 * left padding (or as near as the ends allow). Before the items are laid out the scroll waits
	 * for the next layout.
	 */
	public void smoothScrollToPositionFromLeft(int position, int offset, int duration) {
		if (ai || getChildCount() == 0) {
			pendingPosition = position;
			pendingOffset = offset;
			pendingDuration = duration;
			return;
		}
		int index = Math.max(0, Math.min(position, getChildCount() - 1));
		int target = clampScroll(getChildAt(index).getLeft() - getPaddingLeft() - offset);
		removeCallbacks(scrollRunner);
		scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, duration);
		reportScrollState(OnScrollListener.SCROLL_STATE_FLING);
		postOnAnimation(scrollRunner);
	}

	public int getCheckedItemCount() {
		return checkedItemCount;
	}

	/**
	 * Clears the checked items (the library's short name for clearChoices).
	 */
	public void a() {
		checkedItemCount = 0;
	}

	/**
	 * Remembers the first visible item and its offset, so the next layout puts it back in the
	 * same place (the library's short name for rememberSyncState).
	 */
	public void w() {
		if (firstPosition < getChildCount()) {
			syncPosition = firstPosition;
			syncOffset = getChildAt(firstPosition).getLeft() - getPaddingLeft() - getScrollX();
		}
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Binds every item from the adapter: a child already at a position is passed back as the
	 * convert view when its view type matches.
	 */
	private void fillItems() {
		int count = adapter == null ? 0 : adapter.getCount();
		if (getChildCount() > count) {
			removeViewsInLayout(count, getChildCount() - count);
		}
		while (itemTypes.size() > count) {
			itemTypes.remove(itemTypes.size() - 1);
		}
		for (int i = 0; i < count; i++) {
			int type = adapter.getItemViewType(i);
			View old = i < getChildCount() ? getChildAt(i) : null;
			View convertView = old != null && itemTypes.get(i) == type ? old : null;
			View child = adapter.getView(i, convertView, this);
			if (child != old) {
				if (old != null) {
					removeViewInLayout(old);
				}
				ViewGroup.LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = generateDefaultLayoutParams();
				}
				addViewInLayout(child, i, params, true);
			}
			if (i < itemTypes.size()) {
				itemTypes.set(i, type);
			} else {
				itemTypes.add(type);
			}
		}
		ai = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ai) {
			fillItems();
		}
		int paddingHeight = getPaddingTop() + getPaddingBottom();
		int itemsWidth = 0;
		int itemsHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureItem(child, heightMeasureSpec, paddingHeight);
			itemsWidth += child.getMeasuredWidth();
			itemsHeight = Math.max(itemsHeight, child.getMeasuredHeight());
		}
		int width = resolveSize(itemsWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(itemsHeight + paddingHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Items that fill the list's height are measured again to the height the list took.
		int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE
					&& child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
				measureItem(child, exactHeight, paddingHeight);
			}
		}
	}

	private void measureItem(View child, int heightMeasureSpec, int paddingHeight) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		int widthSpec = params.width >= 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, paddingHeight, params.height));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = getPaddingLeft();
		int top = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		contentWidth = x + getPaddingRight();

		int scrollX = getScrollX();
		if (syncPosition >= 0 && syncPosition < getChildCount()) {
			scrollX = getChildAt(syncPosition).getLeft() - getPaddingLeft() - syncOffset;
		}
		syncPosition = -1;
		scrollTo(clampScroll(scrollX), 0);
		updateFirstPosition();
		invokeOnScroll();

		if (pendingPosition >= 0 && getChildCount() > 0) {
			int position = pendingPosition;
			pendingPosition = -1;
			smoothScrollToPositionFromLeft(position, pendingOffset, pendingDuration);
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateFirstPosition();
		invokeOnScroll();
	}

	private int clampScroll(int scrollX) {
		int maxScroll = Math.max(0, contentWidth - getWidth());
		return Math.max(0, Math.min(scrollX, maxScroll));
	}

	private void updateFirstPosition() {
		int left = getScrollX() + getPaddingLeft();
		firstPosition = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE && child.getRight() > left) {
				firstPosition = i;
				return;
			}
		}
	}

	private void invokeOnScroll() {
		if (scrollListener == null) {
			return;
		}
		int right = getScrollX() + getWidth() - getPaddingRight();
		int visibleCount = 0;
		for (int i = firstPosition; i < getChildCount() && getChildAt(i).getLeft() < right; i++) {
			visibleCount++;
		}
		scrollListener.onScroll(this, firstPosition, visibleCount, adapter == null ? 0 : adapter.getCount());
	}

	private void reportScrollState(int state) {
		if (state != scrollState) {
			scrollState = state;
			if (scrollListener != null) {
				scrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	private void startDrag() {
		dragging = true;
		removeCallbacks(scrollRunner);
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		reportScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
	}

	private void track(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void endTouch() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Takes the touch from the items once it moves further than the touch slop, or at once when a
	 * fling or smooth scroll is running.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			lastX = downX;
			dragging = false;
			if (!scroller.isFinished()) {
				scroller.forceFinished(true);
				startDrag();
			}
		} else if (action == MotionEvent.ACTION_MOVE && !dragging
				&& Math.abs(ev.getX() - downX) > touchSlop) {
			lastX = ev.getX();
			startDrag();
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			endTouch();
		}
		return dragging;
	}

	/**
	 * A drag scrolls the list and may end in a fling; a tap that did not move past the touch slop
	 * clicks the item under it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// onInterceptTouchEvent has already seen this press and may have started a drag.
			downX = ev.getX();
			lastX = downX;
			if (!dragging && !scroller.isFinished()) {
				scroller.forceFinished(true);
				startDrag();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				startDrag();
			}
			if (dragging) {
				scrollTo(clampScroll(getScrollX() + (int) (lastX - ev.getX())), 0);
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocity = (int) velocityTracker.getXVelocity();
				if (Math.abs(velocity) > minFlingVelocity) {
					scroller.fling(getScrollX(), 0, -velocity, 0, 0, clampScroll(Integer.MAX_VALUE), 0, 0);
					reportScrollState(OnScrollListener.SCROLL_STATE_FLING);
					postOnAnimation(scrollRunner);
				} else {
					reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
				}
			} else {
				int position = positionAt(ev.getX());
				if (position >= 0) {
					performItemClick(getChildAt(position), position, adapter.getItemId(position));
				}
			}
			endTouch();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
			}
			endTouch();
			break;
		}
		return true;
	}

	private int positionAt(float x) {
		int contentX = (int) x + getScrollX();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE && contentX >= child.getLeft() && contentX < child.getRight()) {
				return i;
			}
		}
		return -1;
	}
}
