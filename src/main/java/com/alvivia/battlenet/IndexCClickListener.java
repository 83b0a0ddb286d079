package com.alvivia.battlenet;

import android.view.View;

class IndexCClickListener implements View.OnClickListener {
    final IndexAct2_ activity;
    IndexCClickListener(IndexAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goToMain();
    }
}
