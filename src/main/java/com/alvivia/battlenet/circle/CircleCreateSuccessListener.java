/*
 * Handles a successful circle creation. It shows a toast, posts a creation event, then builds a
 * circle detail object from the new id in the response plus the create screen's own field values.
 * It opens the invite screen with that object and the signed-in user's member details, then closes
 * the create screen.
 */
package com.alvivia.battlenet.circle;

import android.content.Intent;

import com.android.volley.Response;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.EventCenter;

import java.util.HashMap;

class CircleCreateSuccessListener implements Response.Listener<HashMap<String, String>> {
	final CircleCreateAct2 activity;

	CircleCreateSuccessListener(CircleCreateAct2 _activity) {
		activity = _activity;
	}

	@Override
	public void onResponse(HashMap<String, String> result) {
		DialogUtils.showToast("一个传奇的球会诞生了");
		
		// The event carries no payload, so receivers learn only that a circle was created.
		EventCenter.post("CIRCLE_CREATE_SUCCESS", null);
		
		CircleDetailInfo info = new CircleDetailInfo();
		info.setCircle_info(new CircleInfo());
		
		Intent i = new Intent(activity, CircleInviteAct_.class);
		// If the response has no new_circle_id key, the circle id is set to null.
		info.getCircle_info().setCircle_id(result.get("new_circle_id"));
		info.getCircle_info().setName(activity.nameItem.getValue());
		info.getCircle_info().setHome(activity.courtInfo.getName());
		info.getCircle_info().setLocal_pic_name(activity.sysImageRes);
		// Integer.valueOf throws NumberFormatException unless permissionType and circleType are
		// decimal strings, for example "2". The same values were sent raw as form fields.
		info.getCircle_info().setPermission_rule(Integer.valueOf(activity.permissionType));
		info.getCircle_info().setType(Integer.valueOf(activity.circleType));
		info.getCircle_info().setIntroduction(activity.introItem.getValue());
		i.putExtra("CIRCLE_DETAIL_INFO", info);
		
		// Every member value is a string; the numeric level and user id go through String.valueOf.
		HashMap<String,String> m = new HashMap<String,String>();
		m.put("image_url", UserManager.getUserInfo().getPic_url());
		m.put("local_pic_name",
				UserManager.getUserInfo().getLocal_pic_name());
		m.put("jianghu_level", String.valueOf(UserManager.getUserInfo().getJianghu_level()));
		m.put("member_id", String.valueOf(UserManager.getUserInfo().getUser_id()));
		
		i.putExtra("MEMBER_INFO", m);
		activity.startActivity(i);
		
		// Finishing after startActivity takes the create screen off the back stack, so going back
		// from the invite screen does not reopen it.
		activity.finish();
	}

}
