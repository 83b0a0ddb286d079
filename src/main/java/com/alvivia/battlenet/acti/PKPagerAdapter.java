/*
 * Pages through the views stored in PKListAct2.itemViews, adding and removing those same views
 * rather than building new ones, so each page's key object is the view itself and isViewFromObject
 * is a plain identity check.
 */
package com.alvivia.battlenet.acti;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class PKPagerAdapter extends PagerAdapter {
	
	final PKListAct2 activity;
	public PKPagerAdapter(PKListAct2 activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.itemViews.size();
	}
	
	/**
	 * Returning POSITION_NONE makes the pager drop and re-create every page on
	 * notifyDataSetChanged, so changes to itemViews always show up.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(activity.itemViews.get(position));
		return activity.itemViews.get(position);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public void notifyDataSetChanged() {
		 super.notifyDataSetChanged();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
