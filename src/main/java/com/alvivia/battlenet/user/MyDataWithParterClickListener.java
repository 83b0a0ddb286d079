/*
 * Forwards each click on its attached view to addDoubleBattle on the MyDataWithParterAct passed to
 * its constructor.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataWithParterClickListener implements View.OnClickListener {

    final MyDataWithParterAct activity;

    MyDataWithParterClickListener(MyDataWithParterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addDoubleBattle();
    }

}
