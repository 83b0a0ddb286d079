package com.alvivia.battlenet;

import android.view.View;

class IndexDClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexDClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchByCodeClicked();
    }
}
