/*
 * Shows an activity's invite screen: it fetches the activity's invite code, fills a card with the
 * activity, and offers to share the code or open the tennis invite screen. actiDetail must be set
 * before refreshInvite runs, because both the request and the card read it.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class ActiInviteAct extends Activity{

	NewNavigationBar navBar;
	
	TextView inviteKeyView;
	
	ActiCard actiCard;
	
    ActiDetailInfo actiDetail;
	
	String inviteCode;
	
	/**
	 * Starts the invite-code request and fills the card right away, without waiting for the
	 * response.
	 */
	void refreshInvite(){
		loadInviteCode();
		actiCard.setData(actiDetail);
	}
	
	void loadInviteCode(){
		DialogUtils.showLoading(this);
		String url = UrlHelper.buildUrl("http://203.0.113.40:8008/badminton/jianghu/activity/get_activity_invite_code?activity_id=%s", actiDetail.getActivity_id());
		ApiRequest<String> request = new ApiRequest<String>(Request.Method.GET, url, new ActiInviteResponseListener(this));
		request.setResultType(new ActiInviteResultType(this));
		// Caching is off, so a fresh code is fetched each time.
		request.setShouldCache(false);
		request.setTag("ActiInviteAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	void shareInvite(){
		// The share text and link both use inviteCode as it stands when the user taps share.
		String content = "癫疯对决，再现网坛，友谊第一，比赛也第一。报名请输活动邀请码：" + inviteCode;
		String shareUrl = UrlHelper.buildUrl("http://203.0.113.40:8018/badminton/show_off/show_invite_code/%s", false, new Object[]{inviteCode});
		ShareHelper shareHelper = new ShareHelper();

		shareHelper.showShare(this, "以球会友", content, shareUrl);

	}
	
	void openInviteTennis(){
		Intent intent = new Intent(this, InviteTennisAct_.class);
		intent.putExtra("ACTI_ID", actiDetail.getActivity_id());
		startActivity(intent);
	}
	
}
