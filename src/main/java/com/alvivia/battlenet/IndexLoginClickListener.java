/*
 * Passes any click on the view it is set on to onLoginClicked of the index activity.
 */
package com.alvivia.battlenet;

import android.view.View;

class IndexLoginClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexLoginClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClicked();
    }
}
