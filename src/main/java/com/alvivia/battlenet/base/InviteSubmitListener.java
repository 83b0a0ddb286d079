/*
 * Handles the invite button: rebuilds the activity's selected ids from every member flagged
 * hasPick across all circles in circlesById, checks the input, then calls inviteMember with the
 * activity URL, the circle URL, or both.
 */
package com.alvivia.battlenet.base;

import android.text.TextUtils;
import android.view.View;

import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class InviteSubmitListener implements View.OnClickListener {
    final InviteTennisAct act;

    InviteSubmitListener(InviteTennisAct act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        Set<Map.Entry<String, CircleInfo>> entrySet = act.circlesById.entrySet();
        Iterator<Map.Entry<String, CircleInfo>> iterator = entrySet.iterator();
        // Cleared first, so each tap sends only the picks present at that moment.
        act.selectedIds.clear();

        while (iterator.hasNext()) {
            CircleInfo info = iterator.next().getValue();
            ArrayList<HashMap<String, String>> memberList = info.getMember_list();
            Iterator<HashMap<String, String>> iterator1 = memberList.iterator();
            while (iterator1.hasNext()) {
                HashMap<String, String> member = iterator1.next();
                // Members that were never shown have no flag, which Boolean.valueOf reads as
                // false, so they are not invited.
                boolean pick = Boolean.valueOf(member.get("hasPick"));
                if (pick) {
                    act.selectedIds.add(member.get("member_id"));
                }
            }
        }

        // Nothing is sent when no member is picked, or when neither an activity id nor a circle id
        // is set; each case shows a toast and returns.
        if (act.selectedIds.size() == 0) {
            DialogUtils.showToast("请选择你想邀请的球友");
            return;
        }

        if (TextUtils.isEmpty(act.actiId) && TextUtils.isEmpty(act.circleId)) {
            DialogUtils.showToast("数据有问题，请重试");
            return;
        }

        String actiUrl = "http://203.0.113.10:8008/badminton/jianghu/activity/invite_to_join_activity";
        String circleUrl = "http://203.0.113.10:8008/badminton/jianghu/circle/invite_to_join_circle";

        // The two checks are independent, so when both an activity id and a circle id are set, two
        // invite calls go out.
        if (!TextUtils.isEmpty(act.actiId)) {
            act.inviteMember(actiUrl);
        }

        if (!TextUtils.isEmpty(act.circleId)) {
            act.inviteMember(circleUrl);
        }

    }
}
