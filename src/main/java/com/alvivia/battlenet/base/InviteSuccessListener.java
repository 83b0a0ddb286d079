/*
 * Shows a success toast once an invite call returns; the response body is ignored.
 */
package com.alvivia.battlenet.base;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class InviteSuccessListener implements Response.Listener<Object> {
    final InviteTennisAct act;

    InviteSuccessListener(InviteTennisAct act) {
        this.act = act;
    }

    @Override
    public void onResponse(Object response) {
        DialogUtils.showToast("你的邀请已经成功发出");
    }
}
