/*
 * API request that sends a profile update built from the nickname, gender and local picture name
 * given at construction. getParams returns these values as form parameters under the keys
 * nickname, gender and local_pic_name.
 */
package com.alvivia.battlenet;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.ApiRequest;

class ProfileUpdateRequest extends ApiRequest<HashMap<String, String>> {
    final GuestJoinAct activity;
    final String nickname;
    final String gender;
    final String localPicName;

    ProfileUpdateRequest(GuestJoinAct activity, int i, String url, Response.Listener listener, String nickname, String gender, String localPic) {
        super(i, url, listener);
        this.activity = activity;
        this.nickname = nickname;
        this.gender = gender;
        this.localPicName = localPic;
    }

    @Override
    protected Map<String, String> getParams() {
        // Values are sent as given; unlike DeviceIdRequest, no user parameters are added through
        // UrlHelper.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("local_pic_name", localPicName);
        return params;
    }
}
