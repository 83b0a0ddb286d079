/*
 * Callback for the activity detail response. It either closes the screen or stores the result and
 * redraws.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailInfoCallback implements Response.Listener<ActiDetailInfo> {

    final ActiDetailAct2 activity;

    ActiDetailInfoCallback(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ActiDetailInfo response) {
        // A null response, or one without an activity id, counts as a missing activity: it shows a
        // toast, closes the screen and skips refreshView.
        if (response == null || response.getActivity_id() == null) {
            DialogUtils.showToast("此活动不存在");
            activity.finish();
            return;
        }
        // actiDetail is stored before refreshView. The join, leave and detail request handlers
        // later read the activity id from it.
        activity.actiDetail = response;
        activity.refreshView();
    }
}
