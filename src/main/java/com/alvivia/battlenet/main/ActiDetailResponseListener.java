/*
 * Volley success callback for an activity detail request. It dismisses the loading dialog and
 * opens ActiDetailAct2_, passing the parsed ActiDetailInfo as the ACTI_DETAIL extra, which
 * requires the object to be Serializable or Parcelable.
 */
package com.alvivia.battlenet.main;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailResponseListener implements Response.Listener<ActiDetailInfo> {

    final MainActivity activity;

    ActiDetailResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        DialogUtils.dismissLoading();
        Intent intent = new Intent(activity, ActiDetailAct2_.class);
        intent.putExtra("ACTI_DETAIL", response);
        activity.startActivity(intent);
    }
}
