/*
 * Shows summary battle statistics for a user, along with links to their battle list and partner
 * data and a share preview. initView creates an empty AggregateData and starts the fetch. The
 * reply goes to volleyListener and uiHandler, both holding this activity, and fillViews then
 * copies aggregateData into the text views. sharePreview asks for a preview of the current user's
 * data, and openWebPreview opens the web screen with the map that comes back.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.user.vo.AggregateData;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

/**
 * 我的数据<br>
 * 1.概览信息<br>
 * 2.跳转战绩<br>
 * 3.分享<br>
 * 4.搭档数据<br>
 *
 */
public class MyDataAct extends Activity{
	
	NewNavigationBar navigationBar;
	UserImageWithLevelView userImage;
	TextView nicknameText;
	TextView winningStreakText;
	TextView recentWinRatioText;
	TextView totalBattleText;
	TextView totalWinText;
	
	TextView inviteButton;
	TextView messageButton;
	
	AggregateData aggregateData;
	
	private String requestTag = "MyDataAct";
	
	/**
	 * initView treats an empty id the same as the current user's own id.
	 */
	String targetUserId = "";
	
	String targetNickname = "";
	
	/**
	 * One listener object is shared by every statistics fetch this screen makes.
	 */
	com.android.volley.Response.Listener volleyListener = new MyDataAggregateListener(this);
	Handler uiHandler = new MyDataHandler(this);
	
	void initView() {
		// A fresh AggregateData is in place before the request is queued, so the field is never
		// null when a reply arrives.
		aggregateData = new AggregateData();
		fetchAggregateData();
		
		//配置navigationbar的样式
		if (targetUserId.equals(UserManager.getUserInfo().getUser_id()) || TextUtils.isEmpty(targetUserId)) {
			navigationBar.setRightListener(new MyDataClickListener(this));
		} else {
			navigationBar.setRightStyle(3);
			inviteButton.setVisibility(View.GONE);
			messageButton.setVisibility(View.GONE);
		}
		
		// Without a target nickname the bar keeps its default title.
		if (!TextUtils.isEmpty(targetNickname)) {
			navigationBar.setTitleText(targetNickname + "的数据");
		}
	}
	
	void openPkList() {
		startActivity(new Intent(this, MyPkListAct_.class));
	}
	
	void openPartnerData() {
		startActivity(new Intent(this, MyDataWithParterAct_.class));
	}
	
	void fetchAggregateData() {
		DialogUtils.showLoading(this);
		// The target user id is formatted into the query string of the statistics URL.
		ApiRequest aggregateRequest = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/aggregate/get_user_aggregate_data?target_user_id=%s", new Object[]{targetUserId}), volleyListener);
		aggregateRequest.setResultType(new MyDataAggregateResponseType(this));
		// Caching is turned off so each fetch goes to the server instead of reusing Volley's
		// cached reply.
		aggregateRequest.setShouldCache(false);
		aggregateRequest.setTag(requestTag);
		BNApplication.getRequestQueue().add(aggregateRequest);
		
	}
	
	void fillViews(){
		userImage.setMiniAvatarWithPlaceHolder(aggregateData.getPic_url(), aggregateData.getLocal_pic_name(), R.drawable.default_user_avator, aggregateData.getJianghu_level());
		nicknameText.setText(aggregateData.getNickname());
		//连胜
		winningStreakText.setText(aggregateData.getWinning_streak());
		// Turns the ratio fraction into a whole percent by truncation: 0.666 gives 66.6, then 66,
		// then "66%".
		recentWinRatioText.setText((int)(aggregateData.getRecent_win_ratio() * 100.0) + "%");
		totalWinText.setText(aggregateData.getTotal_win_count());
		totalBattleText.setText(aggregateData.getTotal_battle_count());
	}
	
	void sharePreview() {
		DialogUtils.showProgress(this);
		// Always uses the logged-in user's id, never targetUserId, so the preview is of the user's
		// own data.
		ApiRequest preview = new ApiRequest<>(Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8018/badminton/show_off/preview_my_data/%s", false, new Object[]{UserManager.getUserInfo().getUser_id()}), new MyDataShareListener(this));
		preview.setResultType(new MyDataResponseType(this));
		preview.setTag(requestTag);
		BNApplication.getRequestQueue().add(preview);
		
	}
	
	/**
	 * Expects the map to hold "title" and "preview_url"; the whole map is also passed on as
	 * SHOW_INFO.
	 */
	void openWebPreview(HashMap<String, String> map) {
		Intent intent = new Intent(this, WebAct_.class);
		intent.putExtra("SHOW_INFO", map);
		intent.putExtra("WEB_ACT_TITLE", map.get("title"));
		intent.putExtra("WEB_ACT_URL", map.get("preview_url"));
		startActivity(intent);
	}
}
