/*
 * Forwards every click on the view it is attached to into the held activity's pickCity call.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class InfoFixClickListener implements View.OnClickListener {

    final InfoFixAct2_ activity;

    InfoFixClickListener(InfoFixAct2_ activity) {
        this.activity =  activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickCity();
    }
}
