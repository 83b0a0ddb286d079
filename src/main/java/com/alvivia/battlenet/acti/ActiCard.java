/*
 * A card view that shows one activity from an ActiDetailInfo: title, start time, location,
 * introduction, an optional line with level and cost limits, and the owner's avatar and name. The
 * child view fields start out null. The subclass ActiCard_ assigns them after it inflates its
 * layout, so setData must not be called before that has happened.
 */
package com.alvivia.battlenet.acti;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class ActiCard extends LinearLayout{
	
	public TextView ownerView;
	UserImageWithLevelView userIconView;
	public TextView titleView;
	public TextView timeView;
	public TextView locationView;
	public TextView briefView;
	View ruleLineView;
	public TextView levelView;
	public TextView moneyView;
	
	public ActiCard(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public void setData(ActiDetailInfo info){
		titleView.setText(info.getName());
		// The start time is in seconds, so it is multiplied by 1000 to get milliseconds. The cast
		// to long comes first so the product is computed in long.
		timeView.setText(DateUtils.formatTime((long)info.getStart_time()*1000, "yyyy-MM-dd HH:mm"));
		locationView.setText(info.getLocation());	
		// An empty or null introduction falls back to the shared default text resource.
		if(TextUtils.isEmpty(info.getIntroduction())){
			briefView.setText(R.string.default_text);
		}else{
			briefView.setText(info.getIntroduction());
		}
		// The rule line is hidden only when there is no minimum level (a negative value) and no
		// positive cost. If either is present, the line is shown.
		if(info.getMin_level() < 0 && !(info.getTotal_cost() > 0)){
			ruleLineView.setVisibility(GONE);
		}else{
			ruleLineView.setVisibility(VISIBLE);
			if(info.getMin_level() >= 0){
				// Index 5 is just past the five-character prefix "等级限制：", so only the level text
				// after it is coloured green.
				String levelStr = "等级限制："+info.getMin_level_str();
				SpannableStringBuilder ssb = new SpannableStringBuilder(levelStr);
				ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 5, levelStr.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				levelView.setText(ssb);
				levelView.setVisibility(VISIBLE);
			}
			if(info.getTotal_cost() > 0){
				// The green span runs from index 6 to the end of the built string, whatever length
				// the cost-type prefix has.
				String moneyStr = info.getCostTypeStr() + info.getTotal_cost() + "元";
				SpannableStringBuilder ssb = new SpannableStringBuilder(moneyStr);
				ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 6, moneyStr.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				moneyView.setText(ssb);
				moneyView.setVisibility(VISIBLE);
			}
		}
		// With no admin list, the card falls back to the currently logged-in user from UserManager
		// as the owner.
		if(info.getAdmin_list() == null || info.getAdmin_list().size() == 0){
			userIconView.setMiniAvatarWithPlaceHolder(UserManager.getUserInfo().getPic_url(), UserManager.getUserInfo().getLocal_pic_name(), R.drawable.default_user_avator,
					 UserManager.getUserInfo().getJianghu_level());
			ownerView.setText(UserManager.getUserInfo().getNickname());
			return;
		}
		// Takes the first admin whose "id" equals the organizer id. If no admin matches, the owner
		// views keep whatever they showed before.
		for(HashMap<String, String> map : info.getAdmin_list()){
			if(map.get("id").equals(info.getOrganizer_id())){
				userIconView.setUser(map);
				ownerView.setText(map.get("name"));
				return;
			}
		}
	}
}
