package com.alvivia.battlenet;

import android.view.View;

class IndexEClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexEClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onLoginClicked();
    }
}
