/*
 * Records the selected pager tab in the static CircleRankAct.requestSeq, which the share listener
 * reads to choose its URL. Because the field is static, the value is shared by every CircleRankAct
 * instance, and scroll callbacks do nothing.
 */
package com.alvivia.battlenet.circle;

import android.support.v4.view.ViewPager;

class CircleRankPageChangeListener implements ViewPager.OnPageChangeListener {
    final CircleRankAct activity;

    CircleRankPageChangeListener(CircleRankAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        CircleRankAct.requestSeq = position;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
