/*
 * Closes the circle list on back, returning result code 99 with an empty intent so the caller's
 * onActivityResult can recognise this exit path.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;
import android.view.View;

class CircleListBackClickListener implements android.view.View.OnClickListener {
    final CircleListAct activity;

    CircleListBackClickListener(CircleListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(99, intent);
        activity.finish();
    }
}
