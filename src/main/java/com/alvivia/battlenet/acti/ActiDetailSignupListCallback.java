/*
 * Success callback for the sign-up list. It clears and rebuilds the screen's member and spectator
 * lists, pushes each list into its group with the count in the title, and shows the spectator
 * group only when it has entries.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.utils.SimpleListResult;

import java.util.HashMap;

class ActiDetailSignupListCallback implements Response.Listener<SimpleListResult<HashMap<String, String>>> {

    final ActiDetailAct2 activity;

    ActiDetailSignupListCallback(ActiDetailAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleListResult<HashMap<String, String>> response) {
        activity.memberList.clear();
        activity.spectatorList.clear();
        // circleMemberList keeps the full, unfiltered result, and the loop below iterates that
        // same list.
        activity.circleMemberList = response.getResult();
        // Signed-up or signed-in users are participants; the rest only count when marked as spectators
        for (HashMap<String, String> member : response.getResult()) {
            // Each row needs non-null signed_up and signed_in values, plus is_spectator when
            // neither is "1", because equals is called on them. For example, signed_up "0",
            // signed_in "1", is_spectator "1" counts as a member only.
            if (member.get("signed_up").equals("1") || member.get("signed_in").equals("1")) {
                activity.memberList.add(member);
            } else if (member.get("is_spectator").equals("1")) {
                activity.spectatorList.add(member);
            }
        }

        activity.memberGroup.setListAndRefreshUI(activity.memberList);
        activity.memberGroup.setTitle("报名者（" + activity.memberList.size() + "）");

        // The spectator group is hidden when it is empty, while the member group stays visible
        // even at zero, with a title such as "报名者（0）".
        if (activity.spectatorList.size() > 0) {
            activity.spectatorGroup.setVisibility(View.VISIBLE);
            activity.spectatorGroup.setListAndRefreshUI(activity.spectatorList);
            activity.spectatorGroup.setTitle("围观（" + activity.spectatorList.size() + "）");
        } else {
            activity.spectatorGroup.setVisibility(View.GONE);
        }
    }
}
