/*
 * Pager adapter over a fixed list of prebuilt views, one per page: each view is added to the pager
 * when its page is needed and removed again when the pager discards that page.
 */
package com.alvivia.battlenet.user;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class LevelPagerAdapter extends PagerAdapter {
    final LevelPickAct activity;
    private List<View> items;

    public LevelPagerAdapter(LevelPickAct levelPickAct, List list) {
        this.activity = levelPickAct;
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The object returned for each page is the view itself, so a plain identity comparison
        // identifies it.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        viewGroup.addView(this.items.get(i), 0);
        return this.items.get(i);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView(this.items.get(i));
    }
}
