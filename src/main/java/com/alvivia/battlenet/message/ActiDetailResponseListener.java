/*
 * Handles a successful activity-detail reply for the message center: it dismisses the loading
 * dialog, then opens the detail screen with the reply attached.
 */
package com.alvivia.battlenet.message;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.ActiDetailAct2_;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailResponseListener implements Response.Listener<ActiDetailInfo> {
    final MessageCenterAct activity;

    ActiDetailResponseListener(MessageCenterAct activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        DialogUtils.dismissLoading();
        Intent intent=new Intent(activity,ActiDetailAct2_.class);
        // The whole reply object travels as an extra under the ACTI_DETAIL key.
        intent.putExtra("ACTI_DETAIL",response);
        activity.startActivity(intent);
    }
}
