package com.alvivia.battlenet.user;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.user.vo.DataWithParter;

/**
 * Volley success callback that passes the parsed partner data to the activity for display.
 */
class MyDataWithParterDataListener implements Listener<DataWithParter> {

    final MyDataWithParterAct activity;

    MyDataWithParterDataListener(MyDataWithParterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(DataWithParter data) {
        activity.showPartnerData(data);
    }

}
