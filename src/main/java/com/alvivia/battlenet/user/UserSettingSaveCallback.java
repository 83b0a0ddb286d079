/*
 * On success, has the settings activity refresh its user info, then posts MSG_REFRESH_USERINFO
 * through EventCenter with a null payload.
 */
package com.alvivia.battlenet.user;

import com.alvivia.battlenet.SuccessCallback;
import com.alvivia.battlenet.utils.EventCenter;

class UserSettingSaveCallback implements SuccessCallback {

    private final UserSettingAct activity;

    UserSettingSaveCallback(UserSettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.refreshUserInfo();
        EventCenter.post("MSG_REFRESH_USERINFO", null);
    }
}
