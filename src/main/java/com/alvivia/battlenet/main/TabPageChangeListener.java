/*
 * Keeps the row of page dots under the top pager in step with the pager: green for the current
 * page, gray_3 for the others.
 */
package com.alvivia.battlenet.main;

import android.support.v4.view.ViewPager;

import com.alvivia.badminton.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Runs on every scroll frame, with i as the leftmost visible page. For example, while
        // moving from page 2 to page 3, child 2 stays green until page 3 becomes the leftmost.
        for(int index = 0; index < activity.actiTopPoints.getChildCount(); ++index) {
            if(index == i)
                activity.actiTopPoints.getChildAt(index).setBackgroundColor(activity.getResources().getColor(R.color.green));
            else
                activity.actiTopPoints.getChildAt(index).setBackgroundColor(activity.getResources().getColor(R.color.gray_3));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
