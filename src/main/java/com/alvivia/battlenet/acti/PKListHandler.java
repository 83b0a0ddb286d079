/*
 * Closes the loading dialog on message code 10 and ignores every other message; overriding
 * dispatchMessage bypasses handleMessage and any posted callbacks.
 */
package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class PKListHandler extends Handler {
    PKListAct2 activity;

    PKListHandler(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // 取消loading对话框
        if (msg.what == 10) {
            DialogUtils.dismissLoading();
        }
    }
}
