/*
 * Shared success callback that shows the message given at construction, then reloads both the
 * activity detail, using the screen's actiId, and the participant list. The response map is
 * ignored.
 */
package com.alvivia.battlenet.acti;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

class ActiDetailSuccessCallback implements Response.Listener<HashMap<String, String>> {

    final ActiDetailAct2 activity;
    final String message;

    ActiDetailSuccessCallback(ActiDetailAct2 activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast(message);
        activity.loadActiInfo(activity.actiId);
        activity.loadParticipants();
    }
}
