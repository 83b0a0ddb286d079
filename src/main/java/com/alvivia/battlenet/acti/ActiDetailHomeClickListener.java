/*
 * Click handler that starts MainActivity and then finishes the detail screen, so going back from
 * the main screen does not return to this one.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.battlenet.main.MainActivity;

class ActiDetailHomeClickListener implements View.OnClickListener {

    final ActiDetailAct2 activity;

    ActiDetailHomeClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
