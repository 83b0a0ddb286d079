/*
 * Click handler that starts a load-more on its XListView whenever its view is clicked.
 */
package com.alvivia.battlenet.widget;

import android.view.View;

class XListViewClickListener implements View.OnClickListener {
    final XListView listView;

    XListViewClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.startLoadMore();
    }
}
