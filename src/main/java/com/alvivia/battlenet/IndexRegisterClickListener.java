/*
 * Passes any click on the view it is set on to onRegisterClicked of the index activity.
 */
package com.alvivia.battlenet;

import android.view.View;

class IndexRegisterClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexRegisterClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClicked();
    }
}
