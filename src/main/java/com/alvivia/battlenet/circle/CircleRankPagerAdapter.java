/*
 * Serves the rank pager from two activity lists: tabtitle gives the page count and titles, and
 * pageViews supplies a prebuilt view per position. Each view is attached to the pager when shown
 * and detached when released.
 */
package com.alvivia.battlenet.circle;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class CircleRankPagerAdapter extends PagerAdapter {
    final CircleRankAct activity;

    CircleRankPagerAdapter(CircleRankAct activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tabtitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabtitle.get(position);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // pageViews must hold a view for every index below tabtitle's size, since the page count
        // comes from tabtitle.
        View view = activity.pageViews.get(position);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // The object passed back is the view that instantiateItem returned, so it can be cast and
        // removed directly.
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    //判断instantiateItem所返回来的对象与一个页面视图是否是同一个
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
