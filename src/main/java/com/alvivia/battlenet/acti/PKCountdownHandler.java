/*
 * Updates once a second the countdown text of every view in the list screen's countdownViews. Each
 * view's time_need_refresh_tag map must hold Longs for beginTime and duration in seconds and
 * strRes, a format string resource id. Only message code 9 is handled, and every other message is
 * dropped because dispatchMessage is overridden.
 */
package com.alvivia.battlenet.acti;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DateUtils;

import java.util.HashMap;

class PKCountdownHandler extends Handler {
    PKListAct2 activity;

    PKCountdownHandler(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 9) {
            // Reposting before the update keeps the tick going every second.
            activity.refreshHandler.sendEmptyMessageDelayed(9, 1000);
            long now = DateUtils.getCalendar().getTimeInMillis();
            for (TextView tv : activity.countdownViews) {
                HashMap m = (HashMap) tv.getTag(R.id.time_need_refresh_tag);
                long time = (Long) m.get("beginTime");
                long total = (Long) m.get("duration");
                long strRes = (Long) m.get("strRes");
                // Example: now of 1090 seconds, beginTime 1000 and duration 300 give elapsed 90
                // and 210 left, shown as 3:30; 5 seconds would show 0:05.
                long elapsed = now / 1000 - time;
                long lastS = total - elapsed;
                // Once no time is left, the view shows the end title and loses its click listener,
                // so taps do nothing.
                if (lastS <= 0) {
                    tv.setText(R.string.guess_score_end_title);
                    tv.setOnClickListener(null);
                } else {
                    long m1 = lastS / 60;
                    long s1 = lastS % 60;
                    String text = m1 + ":" + (s1 < 10 ? "0" + s1 : s1);
                    tv.setText(String.format(activity.getString((int) strRes), text));
                }
            }
        }
    }
}
