/*
 * Supplies a ViewPager with a fixed list of prebuilt LinearLayout pages. Each position adds its
 * page to the container when it is needed and removes that same page when the pager drops it, so
 * each page view also serves as the pager's item key.
 */
package com.alvivia.battlenet.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class HorizontalPick2PagerAdapter extends PagerAdapter {
	final HorizontalPick2View pickView;
	private List<LinearLayout> pages;

	public HorizontalPick2PagerAdapter(HorizontalPick2View horizontalPick2View,List pages) {  
		this.pickView = horizontalPick2View;
		this.pages = pages;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return pages.size();// pageview总数
    }

    /**
     * 得到每个页面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 only sets where the page sits among the container's children; position picks
        // which page is added.
        container.addView(pages.get(position), 0);// 添加页卡
        return pages.get(position); // 返回页卡
    }
    /**
     * 销毁position位置上的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position)); // 删除页卡
    }
}
