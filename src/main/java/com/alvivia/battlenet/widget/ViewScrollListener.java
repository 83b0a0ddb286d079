/*
 * Extends the list scroll listener with an onViewScrolled callback that receives a view.
 */
package com.alvivia.battlenet.widget;

import android.view.View;
import android.widget.AbsListView;

public interface ViewScrollListener extends AbsListView.OnScrollListener {
    public void onViewScrolled(View v);
}
