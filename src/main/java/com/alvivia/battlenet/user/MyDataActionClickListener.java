/*
 * Forwards each click on its attached view to openPartnerData on the MyDataAct_ instance passed to
 * its constructor.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataActionClickListener implements View.OnClickListener {

    final MyDataAct_ activity;

    MyDataActionClickListener(MyDataAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPartnerData();
    }
}
