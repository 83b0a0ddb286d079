/*
 * Login request whose form body holds the phone field as the login name and the password field run
 * through Encryptor.encrypt.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Encryptor;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends ApiRequest<HashMap<String, String>> {
    final LoginAct activity;

    LoginRequest(LoginAct loginAct, int i, String str, Response.Listener responseListener) {
        super(i, str, responseListener);
        this.activity = loginAct;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        // The field values are read when getParams runs, not when the request object is created.
        hashMap.put("login_name", this.activity.phoneInput.getText().toString());
        hashMap.put("password", Encryptor.encrypt(this.activity.passwordInput.getText().toString()));
        // Logs the stored user id, not any of the parameters.
        LogUtil.debug(UserManager.getUserId());
        return hashMap;
    }
}
