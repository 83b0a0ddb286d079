/*
 * Pages through activity.messageViews, using each view itself as the page key. Its
 * notifyDataSetChanged also hides actiTopLayout when the list is empty, shows it otherwise, and
 * rebuilds the dots.
 */
package com.alvivia.battlenet.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerAdapter extends PagerAdapter {

	final MainActivity activity;

	public ViewPagerAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.messageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and re-add every page on each refresh, which is
		// needed because views can be removed from the middle of the list.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.messageViews.get(position));
		return activity.messageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (activity.messageViews.size() == 0) {
			activity.actiTopLayout.setVisibility(View.GONE);
		} else {
			activity.actiTopLayout.setVisibility(View.VISIBLE);
		}
		activity.rebuildDots();
	}
}
