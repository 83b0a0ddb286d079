/*
 * Handles a successful create-or-edit submit for ActiCreateAct, branching on its editMode flag. In
 * edit mode it returns RESULT_OK and finishes. For a new activity it posts ACTI_CREATE_SUCCESS,
 * saves the chosen court and circle into prefs as defaults for the next form, then closes and
 * opens ActiInviteAct_ with the acti carrying the server-returned new_activity_id.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventCenter;

import java.util.HashMap;

class ActiCreateSubmitCallback implements Response.Listener<HashMap<String, String>> {
		final ActiCreateAct activity;
		
		ActiCreateSubmitCallback(ActiCreateAct acti) {
			this.activity = acti;
		}
		
		@Override
		public void onResponse(HashMap<String, String> result) {
			if (activity.editMode) {    // 编辑
				DialogUtils.showToast("活动修改好啦！");
				Intent intent = new Intent();
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {  // 新增
				DialogUtils.showToast("活动安排好了，老大");
				EventCenter.post("ACTI_CREATE_SUCCESS", null);

				// Requires court_info to be set; the saved court defaults change only when its id
				// is non-empty, and the circle defaults below follow the same rule.
				if (!TextUtils.isEmpty(activity.acti.getCourt_info().getId())) {
					BNApplication.prefs.lastCourtId().put(activity.acti.getCourt_info().getId());
					BNApplication.prefs.lastCourtName().put(activity.acti.getCourt_info().getName());
				}
				
				if (!TextUtils.isEmpty(activity.acti.getCircle_id())) {
					BNApplication.prefs.lastCircleId().put(activity.acti.getCircle_id());
					BNApplication.prefs.lastCircleName().put(activity.acti.getCircle_name());
				}

				// 跳转到邀请页
				String actiId = result.get("new_activity_id").toString();

				// finish() only schedules closing, so the acti can still receive its new id and be
				// sent as the ACTI_DETAIL extra to the invite screen afterwards.
				activity.finish();
				Intent intent = new Intent(activity, ActiInviteAct_.class);
				activity.acti.setActivity_id(actiId);
				intent.putExtra("ACTI_DETAIL", activity.acti);
				activity.startActivity(intent);
			}
		}
	}
