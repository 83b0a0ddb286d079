/*
 * Click handler that calls the group view's toggle on any click, whichever view was clicked.
 */
package com.alvivia.battlenet.widget;

import android.view.View;

class UserGroupClickListener implements View.OnClickListener {
    final UserGroupView_ userGroupView;

    UserGroupClickListener(UserGroupView_ userGroupView) {
        this.userGroupView = userGroupView;
    }

    @Override
    public void onClick(View v) {
        userGroupView.toggle();
    }
}
