/*
 * Volley success listener for the guest-join screen: it stores the fetched activity detail on the
 * activity, then shows that detail in the activity's card.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class ActiDetailResponseListener2 implements Response.Listener<ActiDetailInfo> {
    final GuestJoinAct activity;

    ActiDetailResponseListener2(GuestJoinAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        activity.activityInfo = response;
        activity.activityCard.setData(response);
    }
}
