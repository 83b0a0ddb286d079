/*
 * Passes any click on the view it is set on to goToMain of the index activity.
 */
package com.alvivia.battlenet;

import android.view.View;

class IndexEnterClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexEnterClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToMain();
    }
}
