/*
 * Forwards each click on its attached view to pickPartner on the MyDataWithParterAct_ instance
 * passed to its constructor.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataWithParterSecondaryClickListener implements View.OnClickListener {

    final MyDataWithParterAct_ activity;

    MyDataWithParterSecondaryClickListener(MyDataWithParterAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPartner();
    }
}
