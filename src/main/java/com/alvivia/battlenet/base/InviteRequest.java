/*
 * Builds the parameters for an invite call from the activity's state: the activity id and the
 * circle id when present, plus a comma-joined list of the selected member ids. It then adds the
 * user parameters through UrlHelper.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class InviteRequest extends ApiRequest<Object> {
    final InviteTennisAct act;

    InviteRequest(InviteTennisAct act, int method, String url, Response.Listener listener) {
        super(method, url, listener);
        this.act = act;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();

        if (!TextUtils.isEmpty(act.actiId)) {
            map.put("activity_id", act.actiId);
        }

        if (!TextUtils.isEmpty(act.circleId)) {
            map.put("circle_id", act.circleId);
        }

        Iterator iter = act.selectedIds.iterator();
        String inviteeListString = "";
        while (iter.hasNext()) {
            inviteeListString += (String) iter.next() + ",";
        }

        // Each id is followed by a comma, so the last character is cut: ids 7 and 9 give "7,9,"
        // and then "7,9".
        inviteeListString = inviteeListString.substring(0, inviteeListString.length()-1);
        LogUtil.debugTagged("CircleInviteTennisAct", inviteeListString);

        map.put("invitee_list", inviteeListString);

        return UrlHelper.addUserParams(map);
    }
}
