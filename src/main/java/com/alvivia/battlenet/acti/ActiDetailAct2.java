/*
 * Shows one activity's details and drives the user's actions on it: joining, signing in,
 * spectating, starting, stopping, inviting and opening match lists. loadData settles the activity
 * id, then sends two GET requests, one for the detail and one for the participant list, whose
 * callbacks are separate listener classes bound to this activity. refreshView fills the card,
 * avatar and cost area from actiDetail and calls updateButtons, which picks the visible action
 * buttons from the status, admin, sign-up and spectator flags. Actions that change state go
 * through POST requests tagged with the class name. An EventCenter subscription keeps the message
 * badge on the navigation bar current.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.DistanceUtil;
import com.alvivia.battlenet.utils.Event;
import com.alvivia.battlenet.utils.EventCenter;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.UserGroupView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so EventCenter can deliver NOTIFY_CENTER_MESSAGE events to update; loadData
 * subscribes and onDestroy unsubscribes.
 */
public class ActiDetailAct2 extends Activity implements Observer{

	NewNavigationBar navBar;
	
	LinearLayout buttonLayout;
	
	ActiCard actiCard;
	
	UserImageWithLevelView myImage;

	TextView myName;

	UserGroupView memberGroup;

	UserGroupView spectatorGroup;
	
	View moneyLayout;
	
	ImageView moneyIcon;

	TextView moneyText;
	
    /**
     * Comes from the ACTI_DETAIL extra or from the detail request; most methods here read it
     * without a null check, so they must run only after it is set.
     */
    ActiDetailInfo actiDetail;
	
	ActiInfo actiInfo;
	
	/**
	 * Used by the detail and participant requests, the sign-check screen and the badge lookup;
	 * loadData overwrites it from actiInfo and then from actiDetail, so a detail id wins over an
	 * info id, which wins over the ACTI_ID extra.
	 */
	String actiId;
	
    /**
     * When true, loadData relabels the left navigation button and gives it a listener; otherwise
     * only the right button gets a listener.
     */
    boolean isFromGuest = false;
	
	/**
	 * Participant rows as string maps; openSignCheck sends circleMemberList for activities with a
	 * circle id and memberList otherwise.
	 */
	ArrayList<HashMap<String, String>> memberList = new ArrayList<HashMap<String,String>>();
	ArrayList<HashMap<String, String>> spectatorList = new ArrayList<HashMap<String,String>>();
	ArrayList<HashMap<String, String>> circleMemberList = new ArrayList<HashMap<String,String>>();
	
	/**
	 * Bound to this activity; refreshView sends it a message with what set to 10, 500 ms after
	 * each refresh.
	 */
	Handler handler = new ActiDetailMessageHandler(this);
	
	// whether the user is within 500 of the court
	private boolean isNearCourt(){
		// Both coordinate pairs go through Double.valueOf, so they must be numbers or parsable
		// strings, and actiDetail must already be loaded.
		double distance = DistanceUtil.distance(Double.valueOf(BNApplication.dataManager.locationX().get()),
				Double.valueOf(BNApplication.dataManager.locationY().get()),
				Double.valueOf(actiDetail.getCourt_info().getAddressX()),
				Double.valueOf(actiDetail.getCourt_info().getAddressY()));
		
		return distance < 500; 
	}
	
	void loadData(){
		// Subscribes before the id check, so even the early finish below reaches onDestroy, where
		// the subscription is removed.
		EventCenter.subscribe("NOTIFY_CENTER_MESSAGE", this);
		DialogUtils.showLoading(this);
		// The sources are applied in order, so with both objects present the id from actiDetail is
		// used; with neither, the ACTI_ID extra stays.
		if(actiInfo != null){
			actiId = actiInfo.getId();
		}
		
		if(actiDetail != null){
			actiId = actiDetail.getActivity_id();
		}
		
		// With no id nothing can load, so the screen shows a toast, hides the loading dialog it
		// just opened, and closes.
		if(TextUtils.isEmpty(actiId)){
			DialogUtils.showToast("数据有误");
			DialogUtils.hideLoading();
			finish();
		}else{
			loadActiInfo(actiId);
	
			loadParticipants();
			
			refreshMessageTag();
			
			if(isFromGuest){
				navBar.setLeftText("主页");
				navBar.setLeftListener(new ActiDetailHomeClickListener(this));
			}else{
				navBar.setRightListener(new ActiDetailCommentClickListener(this));
			}
			
		}
	}
	
	void loadActiInfo(String activity_id){
		// The id goes into the query string; the result type parses the response and the detail
		// callback receives it.
		String url = UrlHelper.buildUrl("http://203.0.113.40:8008/badminton/jianghu/activity/get_activity_info?activity_id=%s", activity_id);
		ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(Request.Method.GET, url, new ActiDetailInfoCallback(this));
		request.setResultType(new ActiDetailInfoResultType(this));
		// Caching is off, so each reload, such as one after an edit, fetches fresh data.
		request.setShouldCache(false);
		// The shared tag groups all of this screen's requests in the Volley queue, so they can be
		// found or cancelled together by tag.
		request.setTag("ActiDetailAct2");
		BNApplication.getRequestQueue().add(request);
	}
	
	void loadParticipants(){
		// Reads the actiId field rather than a parameter, so loadData must have set it first;
		// reloadParticipants relies on the same field.
		String url = UrlHelper.buildUrl("http://203.0.113.40:8008/badminton/jianghu/activity/get_activity_participant_list?activity_id=%s", actiId);
		ListRequest<HashMap<String,String>> request = new ListRequest<HashMap<String,String>>(Request.Method.GET, url, new ActiDetailSignupListCallback(this));
		request.setResultType(new ActiDetailSignupListType(this));
		request.setShouldCache(false);
		request.setTag("ActiDetailAct2");
		BNApplication.getRequestQueue().add(request);
	}
	
	void refreshView(){
		// Everything below sits inside this null check, so with no detail the view keeps its
		// current content and updateButtons is not reached.
		if(actiDetail != null){
			actiCard.setData(actiDetail);
			// The card's own title is hidden because the navigation bar shows the name instead.
			actiCard.titleView.setVisibility(View.GONE);
			navBar.setTitleText(actiDetail.getName());

		if(UserManager.getUserInfo() != null){
			myImage.setAvatarWithOptions(UserManager.getUserInfo().getPic_url(), UserManager.getUserInfo().getLocal_pic_name(), R.drawable.default_user_avator, UserManager.getUserInfo().getJianghu_level(), false, AppConfig.avatarOptions);
			myName.setText(UserManager.getUserInfo().getNickname());
		}

		// Only admins get a click handler on the card.
		if(actiDetail.isIs_admin()){
			actiCard.setOnClickListener(new ActiDetailActionClickListener(this));
		}
		
		// A positive total cost shows the cost row with its detail expanded, rendering the detail
		// string from actiDetail as HTML; zero or a negative cost hides both.
		if(actiDetail.getTotal_cost() > 0){
			moneyLayout.setVisibility(View.VISIBLE);
			moneyText.setVisibility(View.VISIBLE);
			moneyText.setText(Html.fromHtml(actiDetail.getCost_detail_show()));
		}else{
			moneyLayout.setVisibility(View.GONE);
			moneyText.setVisibility(View.GONE);
		}
		
		updateButtons();
		
		// Sent on every refresh, so repeated refreshes queue one delayed message each.
		handler.sendEmptyMessageDelayed(10, 500);
		}
	}
	
	void toggleCostDetail(){
		// Flips the cost detail: the icon becomes up when the text is about to be hidden and down
		// when it is about to be shown.
		boolean isShowing = moneyText.getVisibility() == View.VISIBLE;
		moneyIcon.setImageResource(isShowing? R.drawable.icon_up : R.drawable.icon_down);
		moneyText.setVisibility(isShowing? View.GONE : View.VISIBLE);
	}
	
	void openEdit(){
		DialogUtils.hideProgress();
		// Below status 2 the full create screen opens in modify mode; at higher status only the
		// cost screen opens. Both use request code 10009, which onActivityResult routes to
		// onEditResult.
		if(actiDetail.getStatus() < 2){
			Intent intent = new Intent(this, ActiCreateAct_.class);
			intent.putExtra("ACTI_DETAIL", actiDetail);
			intent.putExtra("MODIFY_FLAG", true);
			startActivityForResult(intent, 10009);
		}else{
			Intent intent = new Intent(this, ActiCreateRuleMoneyAct_.class);
			intent.putExtra("ACTI_DETAIL", actiDetail);
			intent.putExtra("SETTING_COST_FLAG", true);
			startActivityForResult(intent, 10009);
		}
	}
	
	void startActi(String id){
		DialogUtils.showProgress(this);
		// Shows a progress dialog and POSTs the id to the start endpoint; the start callback also
		// receives the id.
		ApiRequest<Object> request = new ActiDetailStartRequest(this, Request.Method.POST, "http://203.0.113.40:8008/badminton/jianghu/activity/start_activity", new ActiDetailStartCallback(this, id), id);
		request.setTag("ActiDetailAct2");
		BNApplication.getRequestQueue().add(request);
	}
	
	void stopActi(String id){
		DialogUtils.showProgress(this);
		// Same flow as startActi but for the stop endpoint, with a callback that takes no id.
		ApiRequest<Object> request = new ActiDetailEndRequest(this, Request.Method.POST, "http://203.0.113.40:8008/badminton/jianghu/activity/stop_activity", new ActiDetailFullCallback(this), id);
		request.setTag("ActiDetailAct2");
		BNApplication.getRequestQueue().add(request);
	}
	
	/**
	 * Shared POST path for sign-in, sign-up and spectate: the toast text goes to the success
	 * callback and the response is parsed as a string map.
	 */
	void requestAndToast(String url, String toast){
		DialogUtils.showProgress(this);
		ApiRequest<HashMap<String, String>> request = new ActiDetailRequest(this, Request.Method.POST, url, new ActiDetailSuccessCallback(this, toast));
		request.setResultType(new ActiDetailMapResultType(this));
		request.setTag("ActiDetailAct2");
		BNApplication.getRequestQueue().add(request);
	}
	
	void signIn(){
		requestAndToast("http://203.0.113.40:8008/badminton/jianghu/activity/sign_in", "签到成功");
	}
	
	void signUp(){
		requestAndToast("http://203.0.113.40:8008/badminton/jianghu/activity/sign_up", "报名成功");
	}
	
	void openPkList(){
		Intent intent = new Intent(this, PKListAct2_.class);
		intent.putExtra("ACTI_ID", actiDetail.getActivity_id());
		intent.putExtra("ACTI_DETAIL", actiDetail);
		startActivity(intent);
	}
	
	/**
	 * The review button leads to the same list screen as the enter button.
	 */
	void onPkClick(){
		openPkList();
	}

	void exit(){
		finish();
	}
	
	void openSignCheck(){
		Intent intent = new Intent(this, ActiSignCheckAct_.class);
		// A non-empty circle id sends the circle member list instead of the plain member list.
		if(!TextUtils.isEmpty(actiDetail.getCircle_id())){
			intent.putExtra("MEMBER_LIST", circleMemberList);
		}else{
			intent.putExtra("MEMBER_LIST", memberList);
		}
		intent.putExtra("ACTI_ID", actiId);
		// Request code 9 makes onActivityResult reload participants on return, whatever the result
		// code.
		startActivityForResult(intent, 9);
	}
	
	void openInvite(){
		Intent intent = new Intent(this, ActiInviteAct_.class);
		intent.putExtra("ACTI_DETAIL", actiDetail);
		startActivity(intent);
	}
	
	void spectate(){
		requestAndToast("http://203.0.113.40:8008/badminton/jianghu/activity/spectate_activity", "围观成功");
	}
	
	void confirmStart(){
		// Starting and stopping happen only after the user answers a confirm dialog, whose
		// listener handles the answer.
		DialogUtils.showConfirm(this, "是否开始本次活动？", new ActiDetailJoinClickListener(this));
	}
	
	void confirmStop(){
		DialogUtils.showConfirm(this, "是否结束本次活动？", new ActiDetailLeaveClickListener(this));
	}
	
	void reloadParticipants(){
		loadParticipants();
	}
	
	void onEditResult(int resultCode, Intent data){
		// RESULT_OK reloads the detail behind a loading dialog; result code 10 closes this screen
		// as well; any other code leaves the screen as it is.
		if(resultCode == Activity.RESULT_OK){
			DialogUtils.showLoading(this);
			loadActiInfo(actiId);
		}else if(resultCode == 10){
			finish();
		}
	}
	
	void updateButtons(){
		isNearCourt();
		
		// Every child, buttons and separators alike, is hidden first, so each call starts from
		// nothing shown.
		for(int i=0;i<buttonLayout.getChildCount(); i++){
			buttonLayout.getChildAt(i).setVisibility(View.GONE);
		}
		
		// Below status 3, admins get invite, start and add_pk; signed-up users see only wait;
		// anyone else gets sign up and whatfuck, plus spectator unless already spectating. For
		// example, an admin at status 0 ends with invite, start, add_pk and check.
		if(actiDetail.getStatus() < 3){
			if(actiDetail.isIs_admin()){
				showButton(R.id.acti_detail_invite);
				showButton(R.id.acti_detail_start);
				showButton(R.id.acti_detail_add_pk);
			}else{
				if(actiDetail.isSigned_up()){
					showButton(R.id.acti_detail_wait);
				}else{
					showButton(R.id.acti_detail_sign_up);
					showButton(R.id.acti_detail_whatfuck);
					if(!actiDetail.isIs_spectator()){
						showButton(R.id.acti_detail_spectator);
					}
				}
			}
		}else if(actiDetail.getStatus() > 2 &&
				actiDetail.getStatus() < 4){
			// For an integer status this branch means status 3: everyone can enter, admins also
			// get invite and stop, and a non-admin who has not signed in gets sign in when near
			// the court, or otherwise spectator if not already spectating.
			showButton(R.id.acti_detail_enter);
			if(actiDetail.isIs_admin()){
				showButton(R.id.acti_detail_invite);
				showButton(R.id.acti_detail_stop);
			}else{
				if(!actiDetail.isSigned_in()){
					if(isNearCourt()){
						showButton(R.id.acti_detail_sign_in);
					}else{
						if(!actiDetail.isIs_spectator()){
							showButton(R.id.acti_detail_spectator);
						}
					}
				}
			}
		}else if(actiDetail.getStatus() > 3){
			// Above status 3 the only button from these branches is review.
			showButton(R.id.acti_detail_review);
		}
		
		// Admins get the check button at every status below 4.
		if(actiDetail.isIs_admin() && actiDetail.getStatus() < 4){
			showButton(R.id.acti_detail_check);
		}
		
		// hide the leading separator and show the layout if any button is visible
		for(int i=0;i<buttonLayout.getChildCount(); i++){
			// Example: if invite is the first button shown, the separator just before it is the
			// first visible child and is the one hidden here; the layout is made visible only when
			// some button was shown.
			if(buttonLayout.getChildAt(i).getVisibility() == View.VISIBLE){
				buttonLayout.getChildAt(i).setVisibility(View.GONE);
				buttonLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	}
	
	// shows the button together with the child before it
	void showButton(int buttonId){
		// Each id must be a direct child of buttonLayout at index 1 or higher, because the child
		// at index minus one is shown too.
		View button = buttonLayout.findViewById(buttonId);
		int index = buttonLayout.indexOfChild(button);
		buttonLayout.getChildAt(index).setVisibility(View.VISIBLE);
		buttonLayout.getChildAt(index-1).setVisibility(View.VISIBLE);
	}
	
	void refreshMessageTag(){
		// The containsKey check comes first because the map holds Boolean objects, and a missing
		// key would unbox null.
		if(UserManager.getActiNeedShowMap().containsKey(actiId) && UserManager.getActiNeedShowMap().get(actiId)){
			navBar.setRightMessageTagVisible(true);
		}else{
			navBar.setRightMessageTagVisible(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the subscribe in loadData, so the event center stops calling update on a
		// destroyed screen.
		EventCenter.unsubscribe("NOTIFY_CENTER_MESSAGE", this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The groups expand each time the screen becomes visible and collapse in onStop.
		memberGroup.expand();
		spectatorGroup.expand();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		memberGroup.collapse();
		spectatorGroup.collapse();
		// System.gc only asks the runtime to collect.
		System.gc();
	}

	@Override
	public void update(Observable observable, Object data) {
		// Event names match without regard to case; only messages of type 4 and subtype 2 refresh
		// the badge. The cast expects the event data to be a BaseMessage.
		if("NOTIFY_CENTER_MESSAGE".equalsIgnoreCase(((Event)data).getName())){
			BaseMessage message = (BaseMessage) ((Event)data).getData();
			if((message.getMsg_type() == 4) &&
					(message.getMsg_subtype() == 2)){
				refreshMessageTag();
			}
		}
	}
}
