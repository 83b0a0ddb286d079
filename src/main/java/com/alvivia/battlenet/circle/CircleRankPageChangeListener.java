package com.alvivia.battlenet.circle;

import android.support.v4.view.cn_2;

/**
 * Page listener that keeps the static CircleRankAct.requestSeq in step with the selected tab,
 * which the share button reads.
 */
class CircleRankPageChangeListener implements cn_2 {
    final CircleRankAct activity;

    CircleRankPageChangeListener(CircleRankAct activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        // The static field is shared by every CircleRankAct instance, so the last selected page
        // holds across screens.
        CircleRankAct.requestSeq = position;
    }

    @Override
    public void a(int arg0, float arg1, int arg2) {
    }

    @Override
    public void b(int arg0) {
    }
}
