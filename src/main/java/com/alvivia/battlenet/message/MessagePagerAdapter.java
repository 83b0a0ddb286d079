/*
 * Pages the message center's tabs. Page count and titles come from the activity's tabTitles, and
 * each page is the prebuilt view at the same index in tabViews. That view is added to the pager on
 * instantiate and removed on destroy. Because instantiateItem returns the view itself,
 * isViewFromObject only needs an identity check.
 */
package com.alvivia.battlenet.message;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class MessagePagerAdapter extends PagerAdapter {

	private final MessageCenterAct activity;

	MessagePagerAdapter(MessageCenterAct activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.tabTitles.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.tabTitles.get(position);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View retv = activity.tabViews.get(position);
		((ViewPager) container).addView(retv);
		return retv;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View v = (View) object;
		((ViewPager) container).removeView(v);
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

}
