/*
 * Once the user info fetch started by UserSettingSaveResponseListener succeeds, posts
 * MSG_REFRESH_USERINFO with a null payload through EventCenter; it touches no activity state.
 */
package com.alvivia.battlenet.user;

import com.alvivia.battlenet.SuccessCallback;
import com.alvivia.battlenet.utils.EventCenter;

class UserSettingRefreshCallback implements SuccessCallback {

    private final UserSettingSaveResponseListener saveListener;

    UserSettingRefreshCallback(UserSettingSaveResponseListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onSuccess() {
        EventCenter.post("MSG_REFRESH_USERINFO", null);
    }
}
