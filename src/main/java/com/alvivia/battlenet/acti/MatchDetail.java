/*
 * Shows the details of a match: the players, score, time window, creator, scorekeeper and appeal
 * flag, plus a list filled from a guess-info request. initData creates empty holders and starts
 * loadMatchInfo. Response callbacks built with this activity receive the results. Once detailInfo
 * holds data, updateByType lays out singles or doubles and then starts loadGuessInfo. postShowOff
 * requests share data for the match, and openWebPreview opens a web screen from such a map.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.WebAct_;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchDetail extends Activity {
	UserImageWithLevelView player1Avatar;
	UserImageWithLevelView player2Avatar;
    UserImageWithLevelView player1aAvatar;
    UserImageWithLevelView player2aAvatar;
	NewNavigationBar navigationBar;
    TextView player1Name;
    TextView player1aName;
    TextView player2Name;
    TextView player2aName;
	TextView scoreText;
	TextView matchTimeText;
	TextView creatorText;
	TextView scorekeeperText;
	TextView appealText;
	ListView eyeListView;
    LinearLayout athlete1Layout;
    LinearLayout athlete2Layout;
	String pkId;

	/**
	 * Created empty in initData. updateByType, the bind methods and postShowOff read its type,
	 * players, times and score, so it must be filled before they run.
	 */
	PKDetailInfo detailInfo;
	ArrayList<HashMap> eyeList;
	EyesightListAdapter eyeAdapter;
	/**
	 * Built when the field is initialised, so the same listener object serves every guess-info
	 * request.
	 */
	com.android.volley.Response.Listener guessInfoListener = new PlayerListCallback(this);

	void initData() {
		detailInfo = new PKDetailInfo();
		eyeList = new ArrayList<HashMap>();
		eyeAdapter = new EyesightListAdapter(this);
		// Queued first. Volley delivers the response on the main thread after this method returns,
		// so the adapter and listener set below are already in place when it arrives.
		loadMatchInfo();

		eyeListView.setAdapter(eyeAdapter);
		navigationBar.setRightListener(new MatchDetailClickListener(this));
	}

	void openWebPreview(HashMap<String, String> shareItem) {
		Intent webIntent = new Intent(this, WebAct_.class);
		webIntent.putExtra("SHOW_INFO", shareItem);
		// The title and preview_url come from the map, and the whole map is also passed on as
		// SHOW_INFO.
		webIntent.putExtra("WEB_ACT_TITLE", shareItem.get("title"));
		webIntent.putExtra("WEB_ACT_URL", shareItem.get("preview_url"));
		startActivity(webIntent);
	}

	void postShowOff() {
		DialogUtils.showLoading(this);

        // Type 1 picks the single-fight template and any other type the double-fight one. Both
        // templates take pkId and then the current user's id, in that order.
        String showOffUrl = detailInfo.getType() == 1 ?
                UrlHelper.buildUrl("http://203.0.113.40:8018/badminton/show_off/add_single_fight/%s/%s", false,
                        new Object[]{pkId, UserManager.getUserInfo().getUser_id()}) :
                    UrlHelper.buildUrl("http://203.0.113.40:8018/badminton/show_off/add_double_fight/%s/%s", false,
                            new Object[]{pkId, UserManager.getUserInfo().getUser_id()});
        ApiRequest<HashMap<String, String>> request = new ApiRequest<HashMap<String, String>>(
                Request.Method.GET, showOffUrl, new ShareInfoCallback(this));
		request.setResultType(new MatchDetailResultType(this));
		request.setTag("MatchDetail");
		BNApplication.getRequestQueue().add(request);
	}
	
	void loadMatchInfo() {
		DialogUtils.showLoadingDialog(this);
		ApiRequest<PKDetailInfo> request = new ApiRequest<PKDetailInfo>(
				 Request.Method.GET,
				UrlHelper.buildUrl("http://203.0.113.40:8008/badminton/jianghu/match/get_match_info?match_id=%s", pkId),
				new PKDetailCallback(this)  );
		request.setResultType(new PKDetailResultType(this));
		// Caching is off, so each load fetches the match afresh instead of reusing a stored
		// response.
		request.setShouldCache(false);
		request.setTag("MatchDetail");
		BNApplication.getRequestQueue().add(request);
	}

	void updateByType() {
		// Type 1 hides the partner rows and binds one player per side. Type 2 shows the partner
		// rows and binds two players per side. Any other type binds nothing but still loads the
		// guess info.
		switch (detailInfo.getType()) {
			case 1:
                athlete1Layout.setVisibility(View.GONE);
                athlete2Layout.setVisibility(View.GONE);
				bindSinglesPlayers();
				break;
			case 2:
                athlete1Layout.setVisibility(View.VISIBLE);
                athlete2Layout.setVisibility(View.VISIBLE);
				bindDoublesPlayers();
				break;
		}
		// Guess info is requested only after the players are bound.
		loadGuessInfo();
	}

    /**
     * Reads indexes 0 and 1 of both player lists, so each side needs at least two entries.
     */
    void bindDoublesPlayers() {
        player1Avatar.setUserFull(detailInfo.getPlayer1().get(0), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player1aAvatar.setUserFull(detailInfo.getPlayer1().get(1), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player2Avatar.setUserFull(detailInfo.getPlayer2().get(0), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player2aAvatar.setUserFull(detailInfo.getPlayer2().get(1), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player1Name.setText((CharSequence) detailInfo.getPlayer1().get(0).get("name"));
        player1aName.setText((CharSequence) detailInfo.getPlayer1().get(1).get("name"));
        player2Name.setText((CharSequence) detailInfo.getPlayer2().get(0).get("name"));
        player2aName.setText((CharSequence) detailInfo.getPlayer2().get(1).get("name"));
		// Only the score of the first set is shown.
		scoreText.setText((CharSequence) detailInfo.getSet_score_list().get(0).get("score"));
		// Start and end times are in seconds and are multiplied by 1000 for formatting; for
		// example, 3600 becomes 3600000 ms. The text reads as the date, then the start and end
		// times in brackets, separated by dashes.
		matchTimeText.setText(
				DateUtils.format(detailInfo.getStart_time() * 1000L, "yyyy-MM-dd") + "(" +
						DateUtils.format(detailInfo.getStart_time() * 1000L, "HH:mm") + "----" +
						DateUtils.format(detailInfo.getEnd_time() * 1000L, "HH:mm") + ")");
		creatorText.setText("发起人：" + detailInfo.getCreator().get("name"));
		scorekeeperText.setText("记分员：" + detailInfo.getScorekeeper().get("name"));
		// Any positive appeal start time counts as an appeal. Zero or a negative value shows the
		// other label.
		appealText.setText("有否申诉：" + (( detailInfo.getStart_appealing_time() > 0) ? "有" : "无"));
	}

	void loadGuessInfo() {
		DialogUtils.showLoading(this);

		ListRequest<HashMap> request = new ListRequest<HashMap>(
				Request.Method.GET,
				UrlHelper.buildUrl("http://203.0.113.40:8008/badminton/jianghu/guess/get_match_guess_info?match_id=%s", pkId),
				guessInfoListener);
		request.setResultType(new MatchDetailListResultType(this));
		request.setTag("MatchDetail");
		BNApplication.getRequestQueue().add(request);
	}

    /**
     * Uses only index 0 of each side. The score, time, creator, scorekeeper and appeal lines match
     * the doubles version.
     */
    void bindSinglesPlayers() {
        player1Name.setText((CharSequence) detailInfo.getPlayer1().get(0).get("name"));
        player1Avatar.setUserFull(detailInfo.getPlayer1().get(0), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player2Avatar.setUserFull(detailInfo.getPlayer2().get(0), R.drawable.default_user_avator,
                false, AppConfig.avatarOptions);
        player2Name.setText((CharSequence) detailInfo.getPlayer2().get(0).get("name"));

		scoreText.setText((CharSequence) detailInfo.getSet_score_list().get(0).get("score"));
		matchTimeText.setText(
				DateUtils.format(detailInfo.getStart_time() * 1000L, "yyyy-MM-dd") + "(" +
						DateUtils.format(detailInfo.getStart_time() * 1000L, "HH:mm") + "----" +
						DateUtils.format(detailInfo.getEnd_time() * 1000L, "HH:mm") + ")");
		creatorText.setText("发起人：" + detailInfo.getCreator().get("name"));
		scorekeeperText.setText("记分员：" + detailInfo.getScorekeeper().get("name"));
		appealText.setText("有否申诉：" + (( detailInfo.getStart_appealing_time() > 0) ? "有" : "无"));
	}
}
