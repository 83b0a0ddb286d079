/*
 * Main-thread handler for the registration screen that drives the resend countdown on message 9
 * and shows toasts sent as message 11 by RegisterSmsEventHandler.
 */
package com.alvivia.battlenet.user;

import android.os.Handler;
import android.os.Message;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DialogUtils;

class RegisterCountdownHandler extends Handler {

    private final RegisterAct activity;

    RegisterCountdownHandler(RegisterAct activity) {
        this.activity = activity;
    }

    /**
     * Overriding dispatchMessage handles every message here directly, bypassing any message
     * callback and handleMessage.
     */
    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 9) {

            // Each tick lowers countdownSeconds and schedules the next one a second later while it
            // stays above 0; starting from 60 the button reads 59 down to 1, then turns clickable
            // again with its normal label.
            activity.countdownSeconds--;
            if (activity.countdownSeconds > 0) {
                activity.countdownHandler.sendEmptyMessageDelayed(9, 1000);
                activity.sendCodeButton.setText("" + activity.countdownSeconds);
                activity.sendCodeButton.setClickable(false);
                activity.sendCodeButton.setBackgroundResource(R.drawable.oval_gray_bg);
            } else {
                activity.sendCodeButton.setText(R.string.get_checkcode);
                activity.sendCodeButton.setClickable(true);
                activity.sendCodeButton.setBackgroundResource(R.drawable.oval_green_btn);
            }

        } else if (msg.what == 11) {
            DialogUtils.showToast(msg.getData().get("MSG_TOAST_CONTENT").toString());
        }
    }

}
