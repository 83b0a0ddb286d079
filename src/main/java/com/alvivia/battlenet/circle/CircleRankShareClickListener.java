/*
 * Builds a share-page URL for the ranking currently shown and hands it to the activity to request.
 * The tab index in CircleRankAct.requestSeq chooses the endpoint. Whether the activity has a
 * circle id or an activity id chooses which set of endpoints is used. If no URL results, a toast
 * is shown instead of a request.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;

class CircleRankShareClickListener implements View.OnClickListener {
    final CircleRankAct activity;

    CircleRankShareClickListener(CircleRankAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 按当前榜单，根据圈子或活动拼出炫耀页地址
        String url = "";
        // The month is formatted as a four-digit year followed by a two-digit month, matching the
        // yyyyMM pattern, and is used only by the circle endpoints.
        String month = DateUtils.format(DateUtils.now(), "yyyyMM");

        // Circle URLs take the circle id, month and user id in that order, except tab 3, which
        // puts the user id before the month.
        if (!TextUtils.isEmpty(activity.cicid)) {
            switch (CircleRankAct.requestSeq) {
                case 0:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_comprehensive/%s/%s/%s", false, new Object[]{activity.cicid, month, UserManager.getUserInfo().getUser_id()});
                    break;
                case 1:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_double_comprehensive/%s/%s/%s", false, new Object[]{activity.cicid, month, UserManager.getUserInfo().getUser_id()});
                    break;
                case 2:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_single_comprehensive/%s/%s/%s", false, new Object[]{activity.cicid, month, UserManager.getUserInfo().getUser_id()});
                    break;
                case 3:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_month_gro_eye/%s/%s/%s", false, new Object[]{activity.cicid, UserManager.getUserInfo().getUser_id(), month});
                    break;
            }
        }

        // This runs after the circle branch, so when both ids are set the activity-based URL
        // overwrites the circle one. These endpoints take only the activity id and the user id.
        if (!TextUtils.isEmpty(activity.actid)) {
            switch (CircleRankAct.requestSeq) {
                case 0:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_act_comprehensive/%s/%s", false, new Object[]{activity.actid, UserManager.getUserInfo().getUser_id()});
                    break;
                case 1:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_act_double_comprehensive/%s/%s", false, new Object[]{activity.actid, UserManager.getUserInfo().getUser_id()});
                    break;
                case 2:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_act_single_comprehensive/%s/%s", false, new Object[]{activity.actid, UserManager.getUserInfo().getUser_id()});
                    break;
                case 3:
                    url = UrlHelper.buildUrl("http://203.0.113.1:8018/badminton/show_off/add_act_eye/%s/%s", false, new Object[]{activity.actid, UserManager.getUserInfo().getUser_id()});
                    break;
            }
        }

        // url stays empty when both ids are empty or when requestSeq is outside 0 to 3.
        if (TextUtils.isEmpty(url)) {
            DialogUtils.showToast("coming soon");
        } else {
            activity.requestData(url);
        }
    }
}
