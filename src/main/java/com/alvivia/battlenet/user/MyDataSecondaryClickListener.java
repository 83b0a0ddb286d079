/*
 * Forwards each click on its attached view to openPkList on the MyDataAct_ instance given at
 * construction.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataSecondaryClickListener implements View.OnClickListener {

    final MyDataAct_ activity;

    MyDataSecondaryClickListener(MyDataAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPkList();
    }
}
