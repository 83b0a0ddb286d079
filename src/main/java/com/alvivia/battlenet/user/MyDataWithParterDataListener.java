/*
 * Receives a successful Volley response, closes the loading dialog, then hands the partner data to
 * the owning activity for display.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response.Listener;
import com.alvivia.battlenet.user.vo.DataWithParter;
import com.alvivia.battlenet.utils.DialogUtils;

class MyDataWithParterDataListener implements Listener<DataWithParter> {

    final MyDataWithParterAct activity;

    MyDataWithParterDataListener(MyDataWithParterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(DataWithParter data) {
        // Dismissed first so the spinner is gone before the data is shown.
        DialogUtils.dismissLoading();
        activity.showPartnerData(data);
    }

}
