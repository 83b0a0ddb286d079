/*
 * Item click handler for the calendar message list that routes a tapped row by its item type: type
 * 1 opens the activity detail, type 4 opens a game web page with share info, and any other type
 * opens the item's URL in a web view when it has one. List position p maps to calendarItems index
 * p - 1.
 */
package com.alvivia.battlenet.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alvivia.battlenet.UserManager;

import java.util.HashMap;

class MessageListItemClickListener implements AdapterView.OnItemClickListener {
    private final MainActivity activity;

    MessageListItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // Position 0 and any position beyond calendarItems.size() are ignored, so every pos - 1
        // below indexes inside the list.
        if (pos < 1 || pos > activity.calendarItems.size()) {
            return;
        }
        if (activity.calendarItems.get(pos - 1).getType() == 1) {
            activity.openActiDetail(activity.calendarItems.get(pos - 1).getContent().getActivity_id()); // start acti detail activity
        } else if (activity.calendarItems.get(pos - 1).getType() == 4) {
            if (TextUtils.isEmpty(activity.calendarItems.get(pos - 1).getContent().getBase_url())) {
                // do nothing
            } else {
                String url = activity.calendarItems.get(pos - 1).getContent().getBase_url();
                // The game id is joined with the matching separator: a base of page gets ?,
                // page?a=1 gets &, and page?a=1& is kept; with game id 7 and user 3 logged in, the
                // result is page?game_id=7&user_id=3.
                if (url.indexOf("?") < 0) {
                    url = url + "?";
                } else {
                    if (!url.endsWith("&")) {
                        url = url + "&";
                    }
                }
                url = url + "game_id=" + activity.calendarItems.get(pos - 1).getContent().getId();
                if (activity.isLoggedIn()) {
                    url = url + "&user_id=" + UserManager.getUserInfo().getUser_id();
                }
                HashMap<String, String> shareInfo = new HashMap<>();
                shareInfo.put("url", url);
                shareInfo.put("title", "一起网球有奖竞猜");
                shareInfo.put("content", "我参加了一起网球的有奖竞猜,猜对比分有奖品哦！时间有限，朋友们赶快来看看吧！");
                // The page opened uses the unmodified base URL with code 5, so the URL built above
                // travels only in shareInfo under url.
                activity.openWebWithInfo(
                        activity.calendarItems.get(pos - 1).getContent().getName(),
                        activity.calendarItems.get(pos - 1).getContent().getBase_url(),
                        5,
                        activity.calendarItems.get(pos - 1).getContent().getId(),
                        shareInfo);
            }
        } else {
            if (!TextUtils.isEmpty(activity.calendarItems.get(pos - 1).getContent().getUrl())) {
                activity.openWeb(activity.calendarItems.get(pos - 1).getContent().getTitle(),
                        activity.calendarItems.get(pos - 1).getContent().getUrl(),
                        3,
                        activity.calendarItems.get(pos - 1).getContent().getId());
            }
        }
    }
}
