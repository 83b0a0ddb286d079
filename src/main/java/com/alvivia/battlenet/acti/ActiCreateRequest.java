/*
 * Builds the form parameters for creating an activity from an ActiCreate2Act screen. It reads the
 * screen's fields each time getParams is called, not when the request is constructed, and sends
 * whatever UrlHelper.addUserParams returns for the map.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class ActiCreateRequest extends ApiRequest<HashMap<String, String>> {

    final ActiCreate2Act activity;

    ActiCreateRequest(ActiCreate2Act activity, int method, String url, Response.Listener<HashMap<String, String>> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", activity.nameItem.getValue());
        // Seconds are appended to the time, so a time value of 19:30 goes out as "<date>
        // 19:30:00".
        params.put("start_time", activity.date + " " + activity.time + ":00");
        // When the chosen court has no id, the last location id kept by the data manager is sent
        // instead.
        if (activity.court.getId() != null) {
            params.put("location_id", activity.court.getId());
        } else {
            params.put("location_id", BNApplication.dataManager.lastLocationId().get());
        }
        params.put("introduction", activity.briefItem.getValue());
        // The flag is inverted: a checked open box sends private "0" and an unchecked one sends
        // "1".
        params.put("private", activity.openCheckBox.isChecked() ? "0" : "1");

        if (activity.circle != null) {
            params.put("circle_id", activity.circle.getCircle_id());
        } else {
            // With no circle object, the stored last circle id is sent only when the circle item
            // shows text and that id is non-empty; otherwise no circle_id key is sent at all.
            if (!TextUtils.isEmpty(activity.circleItem.getValue()) &&
                    !TextUtils.isEmpty(BNApplication.dataManager.lastCircleId().get())) {
                params.put("circle_id", BNApplication.dataManager.lastCircleId().get());
            }
        }
        return UrlHelper.addUserParams(params);
    }
}
