/*
 * Handler tied to ActiDetailAct2 that reacts to a single message code by hiding the loading
 * dialog; every other code does nothing.
 */
package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;

import com.alvivia.battlenet.utils.DialogUtils;

class ActiDetailMessageHandler extends Handler {

    final ActiDetailAct2 activity;

    /**
     * The no-argument Handler constructor binds the handler to the Looper of the thread that
     * creates it, so that thread must have one.
     */
    ActiDetailMessageHandler(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Message 10 closes the loading indicator
        if (msg.what == 10) {
            DialogUtils.hideLoading();
        }
    }
}
