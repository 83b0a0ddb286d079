/*
 * Acts as both the click handler and the success callback of the second activity-creation screen.
 * It keeps no state of its own: court, circle, date, time and the name and brief items are all
 * read from that screen's fields when the response arrives.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventCenter;

import java.util.HashMap;

/**
 * A click submits the form. After creation succeeds, saves the last location and circle, closes
 * the form, and opens the invite screen for the new activity.
 */
class ActiCreate2ClickListener implements View.OnClickListener, Response.Listener<HashMap<String, String>> {

	final ActiCreate2Act activity;
	
	ActiCreate2ClickListener(ActiCreate2Act activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.checkAndSubmit();
	}

    @Override
    public void onResponse(HashMap<String, String> response) {
        DialogUtils.showToast("活动安排好了，老大");
        EventCenter.post("ACTI_CREATE_SUCCESS", null);
        // The court is read without a null check, so a success response may only arrive after a
        // court was chosen on the screen.
        BNApplication.dataManager.lastLocationId().put(activity.court.getId());
        BNApplication.dataManager.lastLocationName().put(activity.court.getName());
        if (activity.circle != null) {
            BNApplication.dataManager.lastCircleId().put(activity.circle.getCircle_id());
            BNApplication.dataManager.lastCircleName().put(activity.circle.getName());
        }
        activity.court.setId(activity.court.getId());
        activity.court.setName(activity.court.getName());

        // The response must contain new_activity_id; if the key is absent, get returns null and
        // toString throws.
        String newActiId = response.get("new_activity_id").toString();
        // finish only requests the close, so the screen's fields and its context stay usable for
        // building and starting the invite intent below.
        activity.finish();

        Intent intent = new Intent(activity, ActiInviteAct_.class);
        ActiDetailInfo info = new ActiDetailInfo();
        info.setActivity_id(newActiId);
        info.setName(activity.nameItem.getValue());
        info.setLocation(activity.court.getName());
        // The start time is the date and time strings joined by one space, so a date D and a time
        // T give "D T".
        info.setStart_time_str(activity.date + " " + activity.time);
        info.setIntroduction(activity.briefItem.getValue());
        intent.putExtra("ACTI_DETAIL", info);
        activity.startActivity(intent);
    }
}
