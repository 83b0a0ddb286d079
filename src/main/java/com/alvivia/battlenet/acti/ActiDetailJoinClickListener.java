/*
 * Click handler that shows the loading dialog and then calls startActi with the id from
 * actiDetail, which must already be loaded.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailJoinClickListener implements View.OnClickListener {

    final ActiDetailAct2 activity;

    ActiDetailJoinClickListener(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showLoading();
        activity.startActi(activity.actiDetail.getActivity_id());
    }
}
