/*
 * Keeps the page indicator dots in step with a ViewPager: on each page selection, the dot at the
 * same index as the page turns white and every other dot is dimmed. The other two callbacks are
 * empty.
 */
package com.alvivia.battlenet.acti;

import android.support.v4.view.ViewPager;

import com.alvivia.badminton.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    PKListAct2 activity;

    PageChangeListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        for (int idx = 0; idx < activity.pointContainer.getChildCount(); idx++) {
            // This assumes dot index matches page index, so pointContainer must have one child per
            // page in the same order.
            if (idx == i) {
                activity.pointContainer.getChildAt(idx).setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                activity.pointContainer.getChildAt(idx).setBackgroundColor(activity.getResources().getColor(R.color.white_sel_2));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
