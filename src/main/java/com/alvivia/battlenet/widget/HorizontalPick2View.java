package com.alvivia.battlenet.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pager over item views, pageSize items a page. The value is the index of the picked
 * item; callers keep the items' checked state themselves.
 */
public class HorizontalPick2View extends ViewPager {
	private int pageSize = 1;

	private int value = 0;

	public HorizontalPick2View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Must be set before setArrayList.
	 */
	public void setPageSize(int pageSize) {
		// Only setArrayList reads this value, so changing it later does not lay the pages out
		// again.
		this.pageSize = pageSize;
	}

	/**
	 * Lays the items out in order, pageSize to a horizontal page, each keeping its own layout
	 * params.
	 */
	public void setArrayList(ArrayList<View> items) {
		List<LinearLayout> pages = new ArrayList<LinearLayout>();
		LinearLayout page = null;
		for (int i = 0; i < items.size(); i++) {
			// A new page starts every pageSize items. For example, 7 items with pageSize 3 give
			// pages of 3, 3 and 1. pageSize must be at least 1, or the modulo throws.
			if (i % pageSize == 0) {
				page = new LinearLayout(getContext());
				page.setOrientation(LinearLayout.HORIZONTAL);
				pages.add(page);
			}
			// page is never null here because i == 0 always opens a page. An empty list gives no
			// pages.
			page.addView(items.get(i));
		}
		setAdapter(new HorizontalPick2PagerAdapter(this, pages));
	}

	public int getValue() {
		return value;
	}

	/**
	 * Stores the index and turns to the page holding that item.
	 */
	public void setValue(int value) {
		this.value = value;
		// For example, item 7 with pageSize 3 is on page 2.
		setCurrentItem(value / pageSize);
	}
}
