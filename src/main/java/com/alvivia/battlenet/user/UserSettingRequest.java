/*
 * Profile-save request whose parameters are read from the settings activity when getParams runs:
 * city code, the gender code that the gender listeners set to "1" or "2", nickname, email and
 * level, plus UrlHelper's user params.
 */
package com.alvivia.battlenet.user;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;

import java.util.HashMap;
import java.util.Map;

class UserSettingRequest extends ApiRequest<Object> {

    private final UserSettingAct activity;

    UserSettingRequest(UserSettingAct activity, int method, String url,
                       Response.Listener<Object> listener) {
        super(method, url, listener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("city_code", String.valueOf(activity.city.getCityCode()));

        params.put("gender", activity.gender);
        params.put("nickname", activity.nicknameItem.getValue());

        params.put("email", activity.emailItem.getValue());
        params.put("jianghu_level", activity.levelItem.getValue());
        // local_pic_name is sent only when set; TextUtils.isEmpty catches both null and an empty
        // name and leaves the field out of the request.
        if (!TextUtils.isEmpty(activity.localPicName)) {
            params.put("local_pic_name", activity.localPicName);
        }

        return UrlHelper.addUserParams(params);
    }
}
