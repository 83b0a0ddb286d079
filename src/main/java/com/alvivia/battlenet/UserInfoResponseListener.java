/*
 * Volley listener for the user-info request: on success it stores the result through UserManager
 * and runs the success callback; otherwise it runs the failure callback.
 */
package com.alvivia.battlenet;

import com.android.volley.Response;
import com.alvivia.battlenet.user.vo.UserInfo;
import com.alvivia.battlenet.utils.SimpleResult;

class UserInfoResponseListener implements Response.Listener<SimpleResult<UserInfo>> {
    final UserManager userManager;
    final SuccessCallback successCallback;
    final FailureCallback failureCallback;

    UserInfoResponseListener(UserManager userManager, SuccessCallback callback, FailureCallback fallback) {
        this.userManager = userManager;
        this.successCallback = callback;
        this.failureCallback = fallback;
    }

    @Override
    public void onResponse(SimpleResult<UserInfo> response) {
        if (response.isSuccess()) {
            // The result is stored before the callback runs, so the callback can read it through
            // UserManager.getUserInfo.
            UserManager.setUserInfo(response.getResult());

            if (successCallback != null) {
                successCallback.onSuccess();
            }

        } else if (failureCallback != null) {
            failureCallback.onFailure();
        }
    }
}
