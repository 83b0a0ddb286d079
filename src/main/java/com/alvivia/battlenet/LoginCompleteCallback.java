/*
 * Runs after guest login has fetched the user's info. It opens the activity detail screen, passing
 * the guest-join screen's activity and a from-guest flag, then finishes the guest-join screen so
 * it is removed from the back stack.
 */
package com.alvivia.battlenet;

import android.content.Intent;

import com.alvivia.battlenet.acti.ActiDetailAct2_;

class LoginCompleteCallback implements SuccessCallback {
    final LoginResponseListener loginListener;

    LoginCompleteCallback(LoginResponseListener listener) {
        this.loginListener = listener;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(loginListener.activity, ActiDetailAct2_.class);
        intent.putExtra("ACTI_DETAIL", loginListener.activity.activityInfo);
        intent.putExtra("IS_FROM_GUEST", true);
        loginListener.activity.startActivity(intent);
        loginListener.activity.finish();
    }
}
