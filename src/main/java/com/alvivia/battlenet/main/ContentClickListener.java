/*
 * Click handler that delegates to MainActivity.selectToday.
 */
package com.alvivia.battlenet.main;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final MainActivity activity;

    ContentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectToday();
    }
}
