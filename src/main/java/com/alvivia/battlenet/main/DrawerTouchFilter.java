/*
 * Tells the MenuDrawer which child views are draggable when a move event starts. The date list
 * always counts as draggable. The top pager counts unless it shows page 0 and direction is not
 * negative, and every other view does not.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import net.simonvt.menudrawer.MenuDrawer;

class DrawerTouchFilter implements MenuDrawer.OnInterceptMoveEventListener {
    final MainActivity activity;

    DrawerTouchFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewDraggable(View view, int direction, int x, int y) {
        if(view == activity.dateList) {
            return true;
        } else if (view == activity.actiTopPager) {
            return activity.actiTopPager.getCurrentItem() != 0 || direction < 0;
        } else {
            return false;
        }
    }
}
