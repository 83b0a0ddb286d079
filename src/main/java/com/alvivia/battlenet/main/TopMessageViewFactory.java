/*
 * Inflates and fills the cards shown in the main screen's top message area, with one method per
 * message kind, using the Activity passed to the constructor for inflation. ActiDetailListener
 * adds the wait view to MainActivity's messageViews. Every view is inflated without a parent, so
 * layout params come from whatever container the caller attaches it to.
 */
package com.alvivia.battlenet.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.PKDetailInfo;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.message.vo.BaseMessage;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

public class TopMessageViewFactory {
	Activity activity;
	public TopMessageViewFactory(Activity a) {
		activity = a;
	}
	
	View createWaitView(final ActiDetailInfo acti) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		
		View v = inflater.inflate(R.layout.top_message_wait, null);
		TextView title = (TextView)v.findViewById(R.id.main_acti_wait_title);
		TextView home = (TextView)v.findViewById(R.id.main_acti_wait_home);
		TextView time = (TextView)v.findViewById(R.id.main_acti_wait_time);
		TextView count = (TextView)v.findViewById(R.id.main_acti_wait_count);

		// The details ride on the view's tag, so code holding only the view can recover them.
		v.setTag(acti);

		// Start time is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
		// which also keeps large values from overflowing int.
		time.setText(DateUtils.format(acti.getStart_time() * 1000L, "MM/dd HH:mm"));
		title.setText(acti.getName());
		home.setText(acti.getLocation());
		// The count shows DateUtils.daysBetween from now to the start time.
		count.setText(String.valueOf(DateUtils.daysBetween(DateUtils.getNow(), acti.getStart_time() * 1000L)));
		return v;
	}
	
	View createPKView(PKDetailInfo info, int act_sttus) {
		View v = null;
		int v_id = 0;
		// Status picks the layout: 2 start, 1 or 7 end, 5 confirm; any other status leaves v_id at
		// 0 and the method returns null.
		switch (act_sttus) {
		case 2:
			v_id = R.layout.top_message_pk_start;
			break;
		case 1:
		case 7:
			v_id = R.layout.top_message_pk_end;
			break;
		case 5:
			v_id = R.layout.top_message_pk_confrim;
			break;
		}
		
		if (v_id == 0) {
			return v;
		}
		
		v = LayoutInflater.from(activity).inflate(v_id, null);
		
		
		// A second entry in player1 means doubles: index 1 of both sides fills the partner slots,
		// so player2 must then hold two entries as well. Otherwise the partner rows are hidden.
		if (info.getPlayer1().size() > 1) {
			UserImageWithLevelView sp1 = (UserImageWithLevelView)v.findViewById(R.id.top_message_pk_1a_img);
			TextView st1 = (TextView)v.findViewById(R.id.top_message_pk_1a_name);
			UserImageWithLevelView sp2 = (UserImageWithLevelView)v.findViewById(R.id.top_message_pk_2a_img);
			TextView st2 = (TextView)v.findViewById(R.id.top_message_pk_2a_name);
			
			sp1.setUserFull((HashMap)info.getPlayer1().get(1), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
			sp2.setUserFull((HashMap)info.getPlayer2().get(1), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
			st1.setText((CharSequence) ((HashMap)info.getPlayer1().get(1)).get("name"));
			st2.setText((CharSequence) ((HashMap)info.getPlayer2().get(1)).get("name"));
		}
		else {
			View sp1 = v.findViewById(R.id.top_message_pk_1a_ll);
			View sp2 = v.findViewById(R.id.top_message_pk_2a_ll);
			sp1.setVisibility(View.GONE);
			sp2.setVisibility(View.GONE);
		}
		
		UserImageWithLevelView p1 = (UserImageWithLevelView)v.findViewById(R.id.top_message_pk_1_img);
		UserImageWithLevelView p2 = (UserImageWithLevelView)v.findViewById(R.id.top_message_pk_2_img);
		TextView n1 = (TextView)v.findViewById(R.id.top_message_pk_1_name);
		TextView n2 = (TextView)v.findViewById(R.id.top_message_pk_2_name);
		
		// Index 0 of each side is the main player, so both lists must be non-empty; each entry is
		// a map whose "name" value is shown as text.
		p1.setUserFull((HashMap)info.getPlayer1().get(0), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
		p2.setUserFull((HashMap)info.getPlayer2().get(0), R.drawable.default_user_avator, false, AppConfig.avatarOptions);
		
		n1.setText((CharSequence) ((HashMap)info.getPlayer1().get(0)).get("name"));
		n2.setText((CharSequence) ((HashMap)info.getPlayer2().get(0)).get("name"));
		
		// Only statuses 5 and 7 show a score, taken from the "score" value of the first set score
		// map.
		if (act_sttus == 5 || act_sttus == 7) {
			TextView score = (TextView)v.findViewById(R.id.top_message_pk_score);
			score.setText((CharSequence) ((HashMap)info.getSet_score_list().get(0)).get("score"));
		}
		
		
		return v;
	}
	
	View createBaseView(BaseMessage model, String time, int iconRes) {
		View v = LayoutInflater.from(activity).inflate(R.layout.top_message_base, null);
		TextView title = (TextView)v.findViewById(R.id.top_message_title);
		TextView desc = (TextView)v.findViewById(R.id.top_message_desc);
		TextView t = (TextView)v.findViewById(R.id.top_message_key);
		ImageView icon = (ImageView)v.findViewById(R.id.top_message_icon);
		
		title.setText(model.getTitle());
		desc.setText(model.getText());
		t.setText(time);
		icon.setImageResource(iconRes);
		return v;
	}
	
	/**
	 * subType 1 picks the start layout and 2 the end layout.
	 */
	View createActiMessageView(String title, int subType) {
		View v = null;
		int res = 0;
		switch(subType) {
		case 1: res = R.layout.top_message_acti_start; break;
		case 2: res = R.layout.top_message_acti_end; break;
		}
		
		v = LayoutInflater.from(activity).inflate(res, null);
		TextView t = (TextView)v.findViewById(R.id.top_message_acti_title);
		t.setText(title);
		
		return v;
	}
}
