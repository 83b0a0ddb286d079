/*
 * Item click handler that passes only the clicked row's position to the group view's openUserData;
 * the clicked view and id go unused.
 */
package com.alvivia.battlenet.widget;

import android.view.View;
import android.widget.AdapterView;

class UserGroupItemClickListener implements AdapterView.OnItemClickListener {
    final UserGroupView_ userGroupView;

    UserGroupItemClickListener(UserGroupView_ userGroupView) {
        this.userGroupView = userGroupView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        userGroupView.openUserData(position);
    }
}
