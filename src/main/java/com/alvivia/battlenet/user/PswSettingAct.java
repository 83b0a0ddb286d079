/*
 * Password-change form. The navigation bar's right button gets a click listener.
 * submitPasswordChange checks the three fields and either shows the collected errors in one toast
 * or posts the change request.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ValidationUtil;
import com.alvivia.battlenet.widget.NavigationBar;
import com.alvivia.battlenet.widget.SettingItemView;

public class PswSettingAct extends Activity {

    // form fields
    SettingItemView oldPasswordItem;
    SettingItemView newPasswordItem;
    SettingItemView confirmPasswordItem;
    NavigationBar navBar;

    void setupNavigation() {
        navBar.setRightListener(new PswSettingClickListener(this));
    }

    // ==================== Processing Methods ======================
    void submitPasswordChange() {
        // Error messages are appended into one string, and any non-empty result blocks the
        // request.
        String validationMsg = "";

        if (TextUtils.isEmpty(oldPasswordItem.getValue())) {
            validationMsg += "请输入原密码";
        }

        // Length is checked first; the match with the confirmation field is checked only when the
        // new password is 6 to 20 characters long.
        if (!ValidationUtil.isLengthBetween(newPasswordItem.getValue(), 6, 20)) {
            validationMsg += "输入密码[6-20位]\n";
        } else if (!ValidationUtil.isEqual(newPasswordItem.getValue(), confirmPasswordItem.getValue())) {
            validationMsg += "新密码不一致";
        }

        if (validationMsg.length() > 0) {
            DialogUtils.showToast(validationMsg);
        } else {
            DialogUtils.showLoading(this);
            // The request is built with this activity, and its listener handles the reply.
            PswSettingRequest request = new PswSettingRequest(this, Request.Method.POST,
                    "http://203.0.113.10:8008/badminton/jianghu/user/modify_password",
                    new PswSettingResponseListener(this));
            BNApplication.getRequestQueue().add(request);
        }
    }
}
