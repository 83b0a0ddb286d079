/*
 * Passes any click on the view it is set on to onSearchByCodeClicked of the index activity.
 */
package com.alvivia.battlenet;

import android.view.View;

class IndexSearchClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexSearchClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchByCodeClicked();
    }
}
