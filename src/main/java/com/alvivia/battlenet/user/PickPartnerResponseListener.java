/*
 * Handles the partner list response: hides the loading dialog, appends the results to the
 * activity's partners list, which PickPartnerAdapter reads directly, and tells the adapter to
 * redraw.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.SimpleListResult;

class PickPartnerResponseListener implements Response.Listener<SimpleListResult<PartnerInfo>> {

    private final PickPartnerAct activity;

    PickPartnerResponseListener(PickPartnerAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<PartnerInfo> result) {
        DialogUtils.dismissLoading();
        activity.partners.addAll(result.getResult());
        activity.adapter.notifyDataSetChanged();
    }
}
