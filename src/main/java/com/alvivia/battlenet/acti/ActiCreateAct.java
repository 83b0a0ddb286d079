/*
 * A screen for creating or editing one activity held in the acti field. Time, court, type, and
 * rule screens are started with acti passed as the "ACTI_DETAIL" extra. The time, type, and rule
 * results replace acti with the returned object, while the court result only updates the court and
 * location fields; each result then refreshes its own view. submit posts to the modify endpoint
 * when editMode is true and to the create endpoint otherwise. The delete path posts the activity
 * id after a confirmation dialog.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.CourtListAct_;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class ActiCreateAct extends Activity{
	ActiDetailInfo acti;
	TextView timeView;
	TextView courtView;
	TextView circleView;
	TextView costView;
	TextView levelView;
	TextView introView;
	TextView ruleView;
	/**
	 * Selects the modify endpoint in submit when true.
	 */
	boolean editMode = false;	
	NewNavigationBar navBar;	

	/**
	 * A new activity gets a default name and an empty CourtInfo, so later getCourt_info().getId()
	 * calls have an object to read. An existing activity has every view refreshed, and only then
	 * is the rule view shown.
	 */
	void setupViews(){
		if(acti == null){
			acti = new ActiDetailInfo();
			acti.setName("一起打球");
			acti.setCourt_info(new CourtInfo());
		}else{
			updateRuleViews();
			updateCircleView();
			updateCourtView();
			updateTimeView();
			ruleView.setVisibility(View.VISIBLE);
		}
		navBar.setRightListener(new ActiCreateBackClick(this));
	}

	/**
	 * Replaces the whole acti with the returned object, so all of its fields now come from the
	 * time screen's result.
	 */
	void onTimeResult(int resultCode, Intent data){
		if(RESULT_OK == resultCode && data != null){
			acti = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
			updateTimeView();
		}
	}

	/**
	 * The court result ignores the result code, and its id and name are also copied into the
	 * location fields.
	 */
	void onCourtResult(Intent data){
		if(data != null){
			CourtInfo court = (CourtInfo) data.getSerializableExtra("COURT_SELECTED");
			acti.setCourt_info(court);
			acti.setLocation_id(court.getId());
			acti.setLocation(court.getName());
			updateCourtView();
		}
	}

	void startForResult(Class target, int requestCode){
		Intent intent = new Intent(this, target);
		intent.putExtra("ACTI_DETAIL", acti);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Posts the activity id to the delete endpoint with the same request tag as submit.
	 */
	void deleteActi(String actiId){
		DialogUtils.showLoading(this);
		ApiRequest<Object> request = new ActiCreateDeleteRequest(this, Request.Method.POST,
				"http://203.0.113.10:8008/badminton/jianghu/activity/delete_activity", new ActiCreateDeleteCallback(this), actiId);
		request.setTag("ActiCreateAct");
		BNApplication.getRequestQueue().add(request);
	}

	void confirmDelete(){
		DialogUtils.showConfirmDialog(this, "是否删除本次活动？", new ActiCreateDeleteClick(this));
	}

	void onTypeResult(int resultCode, Intent data){
		if(RESULT_OK == resultCode && data != null){
			acti = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
			updateCircleView();
		}
	}

	void checkAndSubmit(){
		// A start time of 0 means no time has been chosen yet.
		if(acti.getStart_time() == 0L){
			DialogUtils.showToast("选择的起始时间不大对喔");
		}else if(acti.getCourt_info().getId() == null && TextUtils.isEmpty(BNApplication.dataManager.homeCourtId().get())){
			DialogUtils.showToast("还没有选择在哪个球场喔");
		}else{
			submit();
		}
	}

	void onRuleResult(int resultCode, Intent data){
		if(RESULT_OK == resultCode && data != null){
			acti = (ActiDetailInfo) data.getSerializableExtra("ACTI_DETAIL");
			updateRuleViews();
		}
	}

	void submit(){
		DialogUtils.showLoading(this);
		// editMode chooses between the modify and create endpoints; both are POSTed.
		ApiRequest<HashMap<String, String>> request = new ActiCreateSubmitRequest(this, Request.Method.POST,
				editMode ? "http://203.0.113.10:8008/badminton/jianghu/activity/modify_activity"
				: "http://203.0.113.10:8008/badminton/jianghu/activity/create_activity", new ActiCreateSubmitCallback(this));
		request.setErrorListener(new ActiCreateErrorListener(this));
		request.setResultType(new ActiCreateResultToken(this));
		request.setTag("ActiCreateAct");
		BNApplication.getRequestQueue().add(request);
	}

	/**
	 * Request codes are 121 for time, 122 for rule, 123 for court, and 124 for type.
	 */
	void selectTime(){
		startForResult(ActiCreateTimeAct_.class, 121);
	}

	void selectCourt(){
		startForResult(CourtListAct_.class, 123);
	}

	void selectType(){
		startForResult(ActiCreateTypeAct_.class, 124);
	}

	void selectRule(){
		startForResult(ActiCreateRuleAct_.class, 122);
	}

	void updateRuleViews(){
		// The cost detail is rendered as HTML and shown only when the total cost is positive.
		if(acti.getTotal_cost() > 0.0F){
			costView.setText(Html.fromHtml(acti.getCost_detail_show()));
			costView.setVisibility(View.VISIBLE);
		}else{
			costView.setVisibility(View.GONE);
		}
		// A negative minimum level means no level limit, so the level view is hidden.
		if(acti.getMin_level() >= 0){
			levelView.setText(acti.getMin_level_str());
			levelView.setVisibility(View.VISIBLE);
		}else{
			levelView.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(acti.getIntroduction())){
			introView.setText("" + acti.getIntroduction());
			introView.setVisibility(View.VISIBLE);
		}else{
			introView.setVisibility(View.GONE);
		}
	}

	void updateCircleView(){
		// With a circle name, the circle view shows that name, four spaces, and the privacy text.
		// Otherwise it shows the activity name, so the view is always visible.
		if(!TextUtils.isEmpty(acti.getCircle_name())){
			circleView.setText(acti.getCircle_name() + "    " + acti.getPrivateStr());
			circleView.setVisibility(View.VISIBLE);
		}else{
			circleView.setText(acti.getName());
			circleView.setVisibility(View.VISIBLE);
		}
	}

	void updateTimeView(){
		if(acti.getStart_time() > 0L){
			// The start time is in seconds and is converted to milliseconds before formatting.
			timeView.setText(DateUtils.formatTime(acti.getStart_time() * 1000L, "yyyy-MM-dd HH:mm"));
			timeView.setVisibility(View.VISIBLE);
		}else{
			timeView.setVisibility(View.GONE);
		}
	}

	void updateCourtView(){
		// Hidden when there is no court object or its name is empty.
		if(acti.getCourt_info() != null && !TextUtils.isEmpty(acti.getCourt_info().getName())){
			courtView.setText(acti.getCourt_info().getName());
			courtView.setVisibility(View.VISIBLE);
		}else{
			courtView.setVisibility(View.GONE);
		}
	}
}
