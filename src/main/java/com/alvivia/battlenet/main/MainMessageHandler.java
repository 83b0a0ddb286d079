/*
 * Handler that maps message codes to MainActivity calls: 99 selects today, 98 scrolls the calendar
 * to today and 97 shows the next banner, while 96 and any other code do nothing.
 */
package com.alvivia.battlenet.main;

import android.os.Handler;
import android.os.Message;

class MainMessageHandler extends Handler {
    private final MainActivity activity;

    MainMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 99) {
            activity.selectToday();
            return;
        }
        if (msg.what == 98) {
            activity.scrollCalendarToToday();
            return;
        }
        if (msg.what == 97) {
            activity.showNextBanner();
            return;
        }
        if (msg.what == 96) {
            // do nothing
        }
    }
}
