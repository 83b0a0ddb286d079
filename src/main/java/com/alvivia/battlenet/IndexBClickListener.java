package com.alvivia.battlenet;

import android.view.View;

class IndexBClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexBClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRegisterClicked();
    }
}
