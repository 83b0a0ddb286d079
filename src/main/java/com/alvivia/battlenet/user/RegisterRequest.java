/*
 * Registration request that sends the encrypted password typed into the form, the phone number
 * given at construction, and the jianghu_level and city_code of the user currently held by
 * UserManager, with user params added by UrlHelper.
 */
package com.alvivia.battlenet.user;

import com.android.volley.Response;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.Encryptor;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends ApiRequest<HashMap<String, String>> {

    private final RegisterAct activity;
    private final String phoneNumber;

    RegisterRequest(RegisterAct activity, int method, String url,
                    Response.Listener<HashMap<String, String>> listener, String phoneNumber) {
        super(method, url, listener);
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Read from the input when getParams runs, so the text present at that moment is what gets
        // sent.
        params.put("password", Encryptor.encrypt(activity.passwordInput.getText().toString()));
        params.put("jianghu_level", String.valueOf(UserManager.getUserInfo().getJianghu_level()));
        params.put("phone_number", phoneNumber);

        params.put("city_code", String.valueOf(UserManager.getUserInfo().getCity_code()));

        return UrlHelper.addUserParams(params);
    }
}
