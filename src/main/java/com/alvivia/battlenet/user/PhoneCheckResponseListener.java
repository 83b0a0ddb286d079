/*
 * Acts on the server's phone-availability answer: true moves on to sending the SMS verification
 * code, and false stops registration there and only shows a toast.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.DialogUtils;

class PhoneCheckResponseListener implements Response.Listener<Boolean> {

    private final RegisterAct activity;

    PhoneCheckResponseListener(RegisterAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Boolean isPhoneAvailable) {
        if (isPhoneAvailable) {
            // 手机号可用，发验证短信
            activity.sendVerificationCode();
        } else {
            // 如果手机号已被注册，提示不可用
            DialogUtils.showToast("手机号码已被注册，请选择新的号码或重置密码");
        }
    }
}
