/*
 * Handler that polls for the push SDK's client id. Each message with code 10086 checks the id and,
 * while it is empty, posts 10086 again one second later through the application's handler. Once
 * the id is present, the handler stores it and queues the application's device-id request.
 */
package com.alvivia.battlenet;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.LogUtil;

class PushClientIdHandler extends Handler {
    final BNApplication application;
    int retryCount = 0;
    int maxRetries = 10000;
    PushClientIdHandler(BNApplication application) {
        this.application = application;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if(msg.what == 10086) {
            retryCount++;
            if(TextUtils.isEmpty(PushManager.getInstance().getClientid(application))) {
                LogUtil.debugTagged("retry_count-->", retryCount+"");
                // After more than maxRetries empty checks, a toast is shown and the count resets,
                // so polling stops until a new 10086 message arrives.
                if(retryCount > maxRetries) {
                    DialogUtils.showToast("数据有问题，请重试");
                    retryCount = 0;
                }else {
                    application.handler.sendEmptyMessageDelayed(10086, 1000L);
                }
            }else {
                UserManager.setUserId(PushManager.getInstance().getClientid(application));
                BNApplication.getRequestQueue().add(application.deviceIdRequest);
            }
        }
    }
}
