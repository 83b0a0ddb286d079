/*
 * Main-thread message handler for MyDataAct: a message with code 10 dismisses the shared loading
 * dialog, and every other code does nothing.
 */
package com.alvivia.battlenet.user;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class MyDataHandler extends Handler {

    final MyDataAct activity;

    MyDataHandler(MyDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 10) {
            DialogUtils.dismissLoading();
        }
    }

}
