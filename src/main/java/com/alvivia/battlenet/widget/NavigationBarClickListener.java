/*
 * Routes clicks on a NavigationBar's left and right views to its actionListener, sending code 1
 * for the left view and 3 for the right.
 */
package com.alvivia.battlenet.widget;

import android.app.Activity;
import android.view.View;

import com.alvivia.badminton.R;

class NavigationBarClickListener implements View.OnClickListener {
    final NavigationBar navBar;

    NavigationBarClickListener(NavigationBar navigationBar) {
        this.navBar = navigationBar;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_left) {
            // A listener takes the left click whatever the view's visibility; without one, a
            // visible left view acts as Back, which needs the bar's context to be an Activity.
            if (navBar.actionListener != null) {
                // 1: left view clicked
                navBar.actionListener
                        .onNavigationAction(1);
            } else if (navBar.leftView.getVisibility() == View.VISIBLE) {
                ((Activity) navBar.getContext()).onBackPressed();
            }
        }
        // With no listener set, a right-view click does nothing.
        if (id == R.id.nav_right_view && navBar.actionListener != null) {
            // 3: right view clicked
            navBar.actionListener.onNavigationAction(3);
        }
    }
}
