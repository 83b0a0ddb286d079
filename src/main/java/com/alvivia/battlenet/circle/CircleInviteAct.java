/*
 * Shows a circle's invitation card and its sharing actions. bindData fills the text and image
 * views from circleDetail and memberInfo and starts an invite-code request. shareInvite builds a
 * share link and message from inviteCode, and openInviteFriends opens the friend-invite screen for
 * the same circle. circleDetail, memberInfo and the view fields must all be set before bindData
 * runs.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.InviteTennisAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ShareHelper;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class CircleInviteAct extends Activity {

	NewNavigationBar navBar;
	
	TextView keyView;
	
	TextView nameView;
	
	TextView ownerNameView;

	TextView typeView;

	TextView locationView;
	
	TextView ruleView;
	
	TextView briefView;
	
	RoundNetworkImageView flagImage;
	
	UserImageWithLevelView ownerImage;
	
	CircleDetailInfo circleDetail;
	
	HashMap<String, String> memberInfo;
	
	/**
	 * Read by shareInvite; while it is null the concatenated share message shows the text "null".
	 */
	String inviteCode;
	
	void bindData() {
		// The request is only queued here; the text below is filled at once without waiting for
		// its response.
		requestInviteCode();
		nameView.setText(circleDetail.getCircle_info().getName());
		// The owner name shown is the signed-in user's nickname, not a value from circleDetail.
		ownerNameView.setText(UserManager.getUserInfo().getNickname());
		typeView.setText(circleDetail.getCircle_info().getTypeStrRes());
		locationView.setText(circleDetail.getCircle_info().getHome());
		ruleView.setText(circleDetail.getCircle_info().getPermissionStrRes());
		ownerImage.setUser(memberInfo);
		// An empty or null introduction leaves briefView with its layout text.
		if (!TextUtils.isEmpty(circleDetail.getCircle_info().getIntroduction())) {
			briefView.setText(circleDetail.getCircle_info().getIntroduction());
		}
		flagImage.loadImage(circleDetail.getCircle_info().getLogo_url(), circleDetail.getCircle_info().getLocal_pic_name(), 
				R.drawable.default_circle_logo, AppConfig.circleLogoOptions);
	}
	
	void openInviteFriends() {
		Intent inviteIntent = new Intent(this, InviteTennisAct_.class);
		// Only the circle id is passed on; the invite screen receives nothing else from
		// circleDetail.
		inviteIntent.putExtra("CIRCLE_ID", circleDetail.getCircle_info().getCircle_id());
		startActivity(inviteIntent);
	}
	
	void shareInvite() {
		String url = UrlHelper.buildUrl("http://203.0.113.10:8018/badminton/show_off/show_invite_code/%s", false,
				new Object[]{inviteCode});
		ShareHelper shareHelper = new ShareHelper();
		shareHelper.showShare(this, "江湖招集令",
				UserManager.getUserInfo().getNickname() + "向你发出呼唤，“"
						+ circleDetail.getCircle_info().getName() + "”网坛传奇球队"
						+ "向你发出呼唤，加入请输入邀请码：" + inviteCode, url);
	}
	
	void requestInviteCode() {
		DialogUtils.showLoadingDialog(this);
		String url = UrlHelper.buildUrl(
				"http://203.0.113.10:8008/badminton/jianghu/circle/get_circle_invite_code?circle_id=%s", 
				new Object[]{circleDetail.getCircle_info().getCircle_id()});
		ApiRequest apiRequest = new ApiRequest<>(
				Request.Method.GET, url, new InviteResultListener(this));
		apiRequest.setResultType(new InviteResultType(this));
		// Volley's setShouldCache(false) keeps the response out of the cache, so each call fetches
		// a fresh code; the tag lets RequestQueue.cancelAll("CircleInviteAct") drop it.
		apiRequest.setShouldCache(false);
		apiRequest.setTag("CircleInviteAct");
		BNApplication.getRequestQueue().add(apiRequest);
	}
}
