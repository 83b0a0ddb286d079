/*
 * Shows the matches (PK items) of one activity, grouped by match status. Status 2 entries become
 * swipeable pages with one indicator dot each; statuses 1, 3 or 4, and 5 go into three titled
 * sections; status 6 is left out. init fetches the activity detail when none was passed in,
 * attaches the pager adapter and requests page 1 of the match list, and refreshList rebuilds every
 * view from pkItems. Each item button carries its PKItemInfo under btn_info_tag, so shared
 * listener objects know which match they act on. Child screens are started with request code 801,
 * and an OK result reloads the list.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.CircleRankAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

public class PKListAct2 extends Activity {
	NewNavigationBar navBar;

	LinearLayout mainLayout;
	ViewPager viewPager;
	View viewPagerContainer;
	LinearLayout layout1;
	LinearLayout layout34;
	LinearLayout layout5;

	LinearLayout pointContainer;

	View addButtonLayout;

	TextView title1;
	TextView title34;
	TextView title5;

	String actiId;
	ActiDetailInfo actiDetail;

	int currentPage;

	/**
	 * Source for refreshList; every built view is inserted at index 0, so later entries in this
	 * list appear first on screen.
	 */
	ArrayList<PKItemInfo> pkItems = new ArrayList<PKItemInfo>();
	/**
	 * Pager pages for status-2 matches, cleared and rebuilt by refreshList and walked by
	 * updateActionButtons to show or hide each page's score button.
	 */
	ArrayList<View> itemViews = new ArrayList<View>();
	/**
	 * Views whose text counts down; each holds a map with beginTime, duration and strRes under
	 * time_need_refresh_tag, and the list is emptied on every refreshList.
	 */
	ArrayList<TextView> countdownViews = new ArrayList<TextView>();

	PKPagerAdapter pagerAdapter;
	Handler handler = new PKListHandler(this);
	/**
	 * Receives message 9, which is sent at the start of every refreshList; onDestroy removes
	 * pending ones so none is handled after the screen is gone.
	 */
	Handler refreshHandler = new PKCountdownHandler(this);

	/**
	 * A single instance shared by every comment button; it tells matches apart only by the
	 * btn_info_tag each button carries.
	 */
	View.OnClickListener itemClickListener = new PKCommentClickListener(this);
	
	/**
	 * The add_1 button requests PK_TYPE 1 and any other view requests type 2; request code 801
	 * routes the result back through onScoreResult.
	 */
	void openCreatePk(View v) {
		Intent intent = new Intent(this, CreatePKAct2_.class);
		intent.putExtra("ACTI_ID", actiId);
		intent.putExtra("PK_TYPE", (v.getId() == R.id.pk_list_add_1) ? 1 : 2);
		startActivityForResult(intent, 801);
	}
	
	/**
	 * v must carry its match under btn_info_tag; startSecondScoreGuess differs only in sending
	 * SCORE_TYPE 1 instead of 2.
	 */
	void startFirstScoreGuess(View v) {
		Intent intent = new Intent(this, GetMatchGuessInfo_.class);
		intent.putExtra("PK_INFO", (PKItemInfo) v.getTag(R.id.btn_info_tag));
		intent.putExtra("SCORE_TYPE", 2);
		startActivityForResult(intent, 801);
	}
	
	void startSecondScoreGuess(View v) {
		Intent intent = new Intent(this, GetMatchGuessInfo_.class);
		intent.putExtra("PK_INFO", (PKItemInfo) v.getTag(R.id.btn_info_tag));
		intent.putExtra("SCORE_TYPE", 1);
		startActivityForResult(intent, 801);
	}
	
	void openCircleRank() {
		Intent intent = new Intent(this, CircleRankAct_.class);
		intent.putExtra("ACTI_ID", actiId);
		startActivity(intent);
	}

	/**
	 * When a detail was passed in, the buttons are set at once; otherwise it is fetched first. The
	 * adapter is attached before the first list load so that refreshList has an adapter to notify.
	 */
	void init() {
		if (actiDetail == null)
			loadActiInfo(actiId);
		else
			updateActionButtons();

		pagerAdapter = new PKPagerAdapter(this);

		viewPager.setAdapter(pagerAdapter);

		loadMatchList(1);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		refreshHandler.removeMessages(9);
	}

	// Action
	void updateActionButtons() {
		// Status below 2 lets only admins add matches, status above 3 puts a data button in the
		// nav bar, and status 2 or 3 applies the sign-in rules below. This method only ever makes
		// the add buttons visible; it never hides them.
		if (actiDetail != null) {
			if (actiDetail.getStatus() < 2) {
				if (actiDetail.isIs_admin())
					addButtonLayout.setVisibility(View.VISIBLE);
			} else if (actiDetail.getStatus() > 3) {
				navBar.setRightText("数据");
				navBar.setRightListener(new PKListRefreshClickListener(this));
			} else {
				// For add buttons, admins count only when signed in and signed up or in the
				// circle, unlike the score-button rule below.
				if ((actiDetail.isSigned_up() && actiDetail.isSigned_in())
						|| (actiDetail.getI_am_circle_member() == 1 && actiDetail
								.isSigned_in())) {
					addButtonLayout.setVisibility(View.VISIBLE);
				}

				// Only pages that already exist are touched, so this needs to run after
				// refreshList; before the first rebuild the loop finds no pages.
				for (View v : itemViews) {
					TextView start = (TextView) v
							.findViewById(R.id.pk_list_item_to_score);

					if ((actiDetail.isSigned_in() && actiDetail.isSigned_up())
							|| (actiDetail.isIs_admin())
							|| (actiDetail.getI_am_circle_member() == 1 && actiDetail
									.isSigned_in())) {
						start.setVisibility(View.VISIBLE);
					} else {
						start.setVisibility(View.INVISIBLE);
					}
				}
			}
		}
	}

	// Network Request
	void loadActiInfo(String actiId) {
		// Fetches the activity detail without caching, so status and sign-in changes show on every
		// load. The success listener, error listener and result type each receive this screen.
		ApiRequest<ActiDetailInfo> req = new ApiRequest<ActiDetailInfo>(
				Request.Method.GET, UrlHelper.buildUrl("http://203.0.113.10:8008/badminton/jianghu/activity/get_activity_info?activity_id=%s",
						actiId),
				new ActiInfoSuccessListener(this));

		req.setErrorListener(new ActiInfoErrorListener(this));
		req.setResultType(new ActiDetailResultType(this));

		// Every request from this screen carries the class name as its tag, which lets them be
		// handled as one group in the queue.
		req.setTag(PKListAct2.class.getSimpleName());
		req.setShouldCache(false);
		BNApplication.getRequestQueue().add(req);
	}

	/**
	 * The match comes from v's btn_info_tag. A progress dialog opens before the post is queued,
	 * and ScoreSubmitCallback receives the reply.
	 */
	void postMatchAction(View v, String url) {
		PKItemInfo pk = (PKItemInfo) v.getTag(R.id.btn_info_tag);
		DialogUtils.showProgressDialog(this);

		ApiRequest<Object> req = new PKMatchIdRequest(this, Request.Method.POST, url,
				new ScoreSubmitCallback(this), pk);

		req.setTag(PKListAct2.class.getSimpleName());
		BNApplication.getRequestQueue().add(req);
	}
	
	/**
	 * rows is fixed at 100, so a single page holds up to 100 matches; both callers ask for page 1.
	 * A loading dialog is shown before the request is queued.
	 */
	void loadMatchList(int page) {
		DialogUtils.showLoadingDialog(this);
		ListRequest<PKItemInfo> pkListReq = new ListRequest<PKItemInfo>(
				Request.Method.GET, UrlHelper.buildUrl(
						"http://203.0.113.10:8008/badminton/jianghu/match/get_activity_match_list?activity_id=%s&page=%s&rows=%s",
						actiId, page, 100),
				new PKListCallback(this));
		pkListReq.setErrorListener(new MatchListErrorListener(this));
		pkListReq.setResultType(new PKListResultType(this));
		pkListReq.setShouldCache(false);
		pkListReq.setTag(PKListAct2.class.getSimpleName());
		BNApplication.getRequestQueue().add(pkListReq);
	}
	
	/**
	 * Same flow as postMatchAction, but against a fixed start endpoint, with its own request type
	 * and PKStartCallback.
	 */
	void startMatch(View v) {
		PKItemInfo pk = (PKItemInfo) v.getTag(R.id.btn_info_tag);
		DialogUtils.showProgressDialog(this);

		ApiRequest<Object> req = new PKMatchIdPostRequest(this, Request.Method.POST,
				"http://203.0.113.10:8008/badminton/jianghu/match/start_match",
				new PKStartCallback(this), pk);
		req.setTag(PKListAct2.class.getSimpleName());
		BNApplication.getRequestQueue().add(req);
	}

	// Data Process
	View createDivider() {
		// One pager indicator dot: a square dp_3 pixels on each side, with the same size as its
		// left and right margins, in the unselected white_sel_2 colour.
		View v = new View(this);
		int size = getResources().getDimensionPixelOffset(R.dimen.dp_3);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.leftMargin = size;
		lp.rightMargin = size;
		v.setLayoutParams(lp);
		v.setBackgroundColor(getResources().getColor(R.color.white_sel_2));

		return v;
	}

	/**
	 * Builds a pager page for a status-2 match. Both teams are indexed from 0 and the size of
	 * player1 alone picks the branch, so player2 must hold at least as many entries. Size 1 hides
	 * the partner slots, size 2 fills them, and other sizes leave the layout as inflated.
	 */
	View createIngItemView(final PKItemInfo pk) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.pk_list_item_ing, null);

		// Picture
		UserImageWithLevelView player1 = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_1_img);
		UserImageWithLevelView player1a = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_1a_img);
		UserImageWithLevelView player2 = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_2_img);
		UserImageWithLevelView player2a = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_2a_img);

		TextView player1Name = (TextView) contentView
				.findViewById(R.id.pk_list_item_1_name);
		TextView player1aName = (TextView) contentView
				.findViewById(R.id.pk_list_item_1a_name);
		TextView player2Name = (TextView) contentView
				.findViewById(R.id.pk_list_item_2_name);
		TextView player2aName = (TextView) contentView
				.findViewById(R.id.pk_list_item_2a_name);

		TextView scoreTyping = (TextView) contentView
				.findViewById(R.id.pk_list_item_to_score);
		TextView guessTyping = (TextView) contentView
				.findViewById(R.id.pk_list_item_to_guess);
		TextView comment = (TextView) contentView
				.findViewById(R.id.pk_list_item_to_comment);

		// Fill Data
		player1.setUserFull(pk.getPlayer1().get(0), R.drawable.default_user_avator,
				false, AppConfig.avatarOptions);
		player2.setUserFull(pk.getPlayer2().get(0), R.drawable.default_user_avator,
				false, AppConfig.avatarOptions);
		player1Name.setText(pk.getPlayer1().get(0).get("name"));
		player2Name.setText(pk.getPlayer2().get(0).get("name"));
		if (pk.getPlayer1().size() == 1) {
			player1a.setVisibility(View.GONE);
			player2a.setVisibility(View.GONE);

			player1aName.setVisibility(View.GONE);
			player2aName.setVisibility(View.GONE);
		} else if (pk.getPlayer1().size() == 2) {
			player1a.setUserFull(pk.getPlayer1().get(1),
					R.drawable.default_user_avator, false,
					AppConfig.avatarOptions);
			player2a.setUserFull(pk.getPlayer2().get(1),
					R.drawable.default_user_avator, false,
					AppConfig.avatarOptions);

			player1aName.setText(pk.getPlayer1().get(1).get("name"));
			player2aName.setText(pk.getPlayer2().get(1).get("name"));
		}

		scoreTyping.setTag(R.id.btn_info_tag, pk);
		scoreTyping.setOnClickListener(new PKListSecondaryClickListener(this));
		comment.setTag(R.id.btn_info_tag, pk);
		comment.setOnClickListener(itemClickListener);

		// Having already guessed takes precedence over guess_status. Status 0 shows the waiting
		// text, 1 opens guessing with a countdown, and any other value shows the ended text.
		if (pk.isI_guessed()) {
			guessTyping.setText(R.string.has_guess_score);
		} else {
			if (pk.getGuess_status() == 0) {
				guessTyping.setText(R.string.guess_score_wait_title);
			} else if (pk.getGuess_status() == 1) {
				// countdown text, refreshed while the list is shown
				HashMap<String, Object> tag = new HashMap<String, Object>();
				// Only the countdown's parameters are stored: the match start as beginTime, a
				// duration of 300 and a strRes value.
				tag.put("beginTime",
						pk.getStart_time());
				tag.put("duration", 300L);
				tag.put("strRes", 2131362003L);
				guessTyping.setTag(R.id.time_need_refresh_tag, tag);
				
				guessTyping.setTag(R.id.btn_info_tag, pk);
				guessTyping.setOnClickListener(new PKListPrimaryClickListener(this));

				// Registered so the countdown refresh can find it; because refreshList clears the
				// list, views from earlier rebuilds drop out.
				countdownViews.add(guessTyping);
			} else {
				guessTyping.setText(R.string.guess_score_end_title);
			}
		}

		return contentView;
	}

	/**
	 * Builds a section entry for a match in status 1, 3, 4 or 5. Every action button gets its
	 * match tag and listener whatever the status; the chain below makes at most one status panel
	 * visible.
	 */
	View createWaitItemView(final PKItemInfo pk) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.pk_list_item_wait, null);

		// 二排选手
		View player1aLl = contentView.findViewById(R.id.pk_list_item_1a_ll);
		View player2aLl = contentView.findViewById(R.id.pk_list_item_2a_ll);
		// Picture
		UserImageWithLevelView player1 = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_1_img);
		UserImageWithLevelView player1a = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_1a_img);
		UserImageWithLevelView player2 = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_2_img);
		UserImageWithLevelView player2a = (UserImageWithLevelView) contentView
				.findViewById(R.id.pk_list_item_2a_img);

		TextView player1Name = (TextView) contentView
				.findViewById(R.id.pk_list_item_1_name);
		TextView player1aName = (TextView) contentView
				.findViewById(R.id.pk_list_item_1a_name);
		TextView player2Name = (TextView) contentView
				.findViewById(R.id.pk_list_item_2_name);
		TextView player2aName = (TextView) contentView
				.findViewById(R.id.pk_list_item_2a_name);

		TextView score = (TextView) contentView
				.findViewById(R.id.pk_list_item_score);

		// 详情 开始
		TextView detail = (TextView) contentView
				.findViewById(R.id.pk_list_item_to_detail);
		View close = contentView.findViewById(R.id.pk_list_item_close);
		// 比分竞猜
		TextView guess = (TextView) contentView
				.findViewById(R.id.pk_list_item_to_guess);
		// 等待确认比分
		View wait = contentView.findViewById(R.id.pk_list_item_wait);
		// 比赛结束
		View end = contentView.findViewById(R.id.pk_list_item_end_view);
		// 倒计时结束
		View timeEnd = contentView
				.findViewById(R.id.pk_list_item_timeend);
		View scoreAgainLl = contentView
				.findViewById(R.id.pk_list_item_score_again);
		TextView timeTv = (TextView) contentView
				.findViewById(R.id.pk_list_item_time_text);
		TextView scoreAgainTv = (TextView) contentView
				.findViewById(R.id.pk_list_item_score_again_btn);
		// 失败信息
		View lose = contentView.findViewById(R.id.pk_list_item_lose);

		TextView comment1 = (TextView) contentView
				.findViewById(R.id.pk_list_item_comment1);
		TextView comment2 = (TextView) contentView
				.findViewById(R.id.pk_list_item_comment2);
		TextView comment3 = (TextView) contentView
				.findViewById(R.id.pk_list_item_comment3);

		comment1.setTag(R.id.btn_info_tag, pk);
		comment2.setTag(R.id.btn_info_tag, pk);
		comment3.setTag(R.id.btn_info_tag, pk);

		comment1.setOnClickListener(itemClickListener);
		comment2.setOnClickListener(itemClickListener);
		comment3.setOnClickListener(itemClickListener);

		// Fill Data
		player1.setUser(pk.getPlayer1().get(0));
		player2.setUser(pk.getPlayer2().get(0));
		player1Name.setText(pk.getPlayer1().get(0).get("name"));
		player2Name.setText(pk.getPlayer2().get(0).get("name"));
		if (pk.getPlayer1().size() == 1) {
			player1aLl.setVisibility(View.GONE);
			player2aLl.setVisibility(View.GONE);
		} else if (pk.getPlayer1().size() == 2) {
			player1a.setUser(pk.getPlayer1().get(1));
			player2a.setUser(pk.getPlayer2().get(1));

			player1aName.setText(pk.getPlayer1().get(1).get("name"));
			player2aName.setText(pk.getPlayer2().get(1).get("name"));
		}

		// Only the first set's score is shown, so set_score_list must have at least one entry.
		score.setText(pk.getSet_score_list().get(0).get("score"));

		// Status 3 and status 4 both describe a countdown of 600 in a tag map, but they start from
		// the finish time and the appeal start time respectively.
		if (pk.getStatus() == 1) {
			// 等待确认比分
			wait.setVisibility(View.VISIBLE);
		} else if (pk.getStatus() == 3) {
			// 倒计时结束
			timeEnd.setVisibility(View.VISIBLE);
			HashMap<String, Object> tag = new HashMap<String, Object>();
			tag.put("beginTime", pk.getFinish_time());
			tag.put("duration", 600L);
			tag.put("strRes", 2131362143L);
			timeTv.setTag(R.id.time_need_refresh_tag, tag);
			countdownViews.add(timeTv);

			lose.setVisibility(View.VISIBLE);
		} else if (pk.getStatus() == 4 && isUserInWinningTeam(pk)) {
			// 失败 申诉
			scoreAgainLl.setVisibility(View.VISIBLE);
			// Reached only for status 4 when isUserInWinningTeam is true; other users see no
			// status panel for a status-4 match.
			HashMap<String, Object> tag = new HashMap<String, Object>();
			tag.put("beginTime", pk.getStart_appealing_time());
			tag.put("duration", 600L);
			tag.put("strRes", 2131362101L);
			scoreAgainTv.setTag(R.id.time_need_refresh_tag, tag);
			
			countdownViews.add(scoreAgainTv);

			scoreAgainTv.setTag(R.id.btn_info_tag, pk);
			scoreAgainTv.setOnClickListener(new PKListTertiaryClickListener(this));
		} else if (pk.getStatus() == 5) {
			// 比赛关闭
			close.setVisibility(View.VISIBLE);
		}

		// Each button gets the match as btn_info_tag, which the listener classes constructed with
		// this screen use to find the match.
		contentView.findViewById(R.id.pk_list_item_to_start).setTag(
				R.id.btn_info_tag, pk);
		contentView.findViewById(R.id.pk_list_item_to_start).setOnClickListener(
				new PKListDetailClickListener(this));

		// Unlike on pages, this has no guess_status check: anyone who has not yet guessed gets the
		// active guess button.
		if (pk.isI_guessed()) {
			guess.setText(R.string.has_guess_score);
		} else {
			guess.setText(R.string.guess_score_title);
			guess.setTag(R.id.btn_info_tag, pk);
			guess.setOnClickListener(
					new PKListQuaternaryClickListener(this));
		}

		contentView.findViewById(R.id.pk_list_item_to_detail).setTag(
				R.id.btn_info_tag, pk);
		contentView.findViewById(R.id.pk_list_item_to_detail).setOnClickListener(
				new PKDetailClickListener(this));

		contentView.findViewById(R.id.pk_list_item_confirm).setTag(
				R.id.btn_info_tag, pk);
		contentView.findViewById(R.id.pk_list_item_confirm).setOnClickListener(
				new ConfirmScoreClickListener(this));

		contentView.findViewById(R.id.pk_list_item_appeal).setTag(
				R.id.btn_info_tag, pk);
		contentView.findViewById(R.id.pk_list_item_appeal).setOnClickListener(
				new AppealScoreClickListener(this));

		detail.setOnClickListener(new PKDetailClickListener(this));

		return contentView;
	}

	// Others
	void refreshList() {
		// Signals message 9 first, then clears the pages, dots, sections and countdownViews and
		// hides all three sections with their titles, so only sections that receive items become
		// visible again.
		refreshHandler.sendEmptyMessage(9);

		itemViews.clear();
		viewPager.removeAllViews();
		pointContainer.removeAllViews();
		layout1.removeAllViews();
		layout34.removeAllViews();
		layout5.removeAllViews();
		countdownViews.clear();

		layout1.setVisibility(View.GONE);
		layout34.setVisibility(View.GONE);
		layout5.setVisibility(View.GONE);

		title1.setVisibility(View.GONE);
		title34.setVisibility(View.GONE);
		title5.setVisibility(View.GONE);

		// An empty list hides the pager and shows the shared empty view in mainLayout instead.
		if (pkItems.size() == 0) {
			viewPagerContainer.setVisibility(View.GONE);

			DialogUtils.showEmptyView(mainLayout, PKListAct2.this);
		} else {
			viewPagerContainer.setVisibility(View.VISIBLE);

			DialogUtils.hideEmptyView(mainLayout, PKListAct2.this);

			// Each view goes in at index 0, so order is reversed: status-2 items A then B give
			// pages B, A. Status 6, and any status outside 1 to 5, adds nothing.
			for (PKItemInfo pkItem : pkItems) {
				if (pkItem.getStatus() != 6) {
					if (pkItem.getStatus() == 2) {
						View pagerItem = createIngItemView(pkItem);
						itemViews.add(0, pagerItem);

						// One dot per page, so the dot count equals the page count and is used
						// below to decide whether the pager shows.
						pointContainer.addView(createDivider());
					} else if (pkItem.getStatus() == 1) {
						title1.setVisibility(View.VISIBLE);
						layout1.setVisibility(View.VISIBLE);
						View pagerItem = createWaitItemView(pkItem);
						layout1.addView(pagerItem, 0);
					} else if (pkItem.getStatus() == 3
							|| pkItem.getStatus() == 4) {
						title34.setVisibility(View.VISIBLE);
						layout34.setVisibility(View.VISIBLE);
						View pagerItem = createWaitItemView(pkItem);
						layout34.addView(pagerItem, 0);
					} else if (pkItem.getStatus() == 5) {
						title5.setVisibility(View.VISIBLE);
						layout5.setVisibility(View.VISIBLE);
						View pagerItem = createWaitItemView(pkItem);
						layout5.addView(pagerItem, 0);
					}
				}
			}

			// The first dot is coloured white as the selected one. updateActionButtons runs only
			// here, after the pages exist; with no status-2 items the pager is hidden and it is
			// not called.
			if (pointContainer.getChildCount() > 0) {
				pointContainer.getChildAt(0).setBackgroundColor(
						getResources().getColor(R.color.white));
				pagerAdapter.notifyDataSetChanged();

				updateActionButtons();
			} else {
				viewPagerContainer.setVisibility(View.GONE);
			}
		}
	}

	// true if the current user is in the team with the lower first-set score
	boolean isUserInWinningTeam(PKItemInfo pkInfo) {
		// The score is expected as "a:b"; without a colon scores has one element and scores[1]
		// throws. Example: "9:21" gives leftWin -1, so player1 is searched; "21:19" has equal
		// lengths, compareTo is positive, and player2 is searched; equal scores give 0 and also
		// search player2.
		String[] scores = pkInfo.getSet_score_list().get(0).get("score").split(":");
		// a longer digit string is the larger score
		int leftWin = scores[0].length() != scores[1].length()
				? scores[0].length() - scores[1].length()
				: scores[0].compareTo(scores[1]);
		boolean score1Win = leftWin < 0;

		boolean isLeft = false;
		for (HashMap<String, String> player : score1Win ? pkInfo.getPlayer1()
				: pkInfo.getPlayer2()) {
			// Each player map must contain player_id, because equals is called on that value.
			if (player.get("player_id").equals(
					UserManager.getUserInfo().getUser_id())) {
				isLeft = true;
				break;
			}
		}

		return isLeft;
	}

	/**
	 * Every 801 result lands here, from match creation and from score guessing alike; only
	 * RESULT_OK reloads page 1, and a cancelled screen leaves the list as it is.
	 */
	void onScoreResult(int resultCode) {
		if (resultCode == RESULT_OK) {
			loadMatchList(1);
		}
	}
}
