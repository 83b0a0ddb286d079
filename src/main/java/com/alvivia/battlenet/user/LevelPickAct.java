/*
 * Lets the user pick a skill level by swiping a pager of seven level images, then either hands the
 * level back to a caller or completes registration. setupPages builds the pages and, when
 * isFromSetting is set, starts from the current user's level; page changes go to a
 * LevelPickPageListener that holds this activity. commitLevel either returns currentLevel with
 * RESULT_OK or posts the registration request, showing progress until LevelPickSuccessListener
 * takes the reply.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择水平后完成注册<br>
 * 	TEMP_USER_IMG 可以携带一个临时图片用<br>
 *  IS_FROM_SETTING 从信息设置中来，此处仅返回选择的水平，不执行注册<br>
 *
 */
public class LevelPickAct extends Activity{

	UserImageWithLevelView userImage;
	ViewPager levelPager;
	View mainView;
	TextView contentText;
	
	HashMap<String, String> registerParams;
	/**
	 * The avatar drawn on the registration path; the TEMP_USER_IMG extra can replace it.
	 */
	int tempUserImage = R.drawable.icon_default_23;
	boolean isFromSetting = false;
	boolean isPlugin = false;
	
	List<View> pageViews = new ArrayList<View>();
	/**
	 * Kept in a field so the registration request is still referenced after commitLevel returns.
	 */
	ApiRequest<HashMap<String, String>> request;
	//用户选取的最终结果
	int currentLevel;
	
	private int pageIndex = 0;
	
	void commitLevel() {
			// The settings path makes no network call; the result intent carries the level under
			// USER_JIANGHU_LEVEL.
			if (isFromSetting) {
				Intent intent = new Intent();
				intent.putExtra("USER_JIANGHU_LEVEL", currentLevel);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				DialogUtils.showProgress(this);
				request = new LevelPickRequest(this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/user/register", new LevelPickSuccessListener(this));
				request.setResultType(new LevelPickResponseType(this));
				// The tag groups this screen's requests so Volley's cancelAll(tag) can drop them
				// together.
				request.setTag("LevelPickAct");
				BNApplication.getRequestQueue().add(request);
			}
	}
	
	void closeAct() {
		finish();
	}
	
	void setupPages() {
		pageViews.add(createLevelItem(R.drawable.image_lv_20));
		pageViews.add(createLevelItem(R.drawable.image_lv_21));
		pageViews.add(createLevelItem(R.drawable.image_lv_22));
		pageViews.add(createLevelItem(R.drawable.image_lv_23));
		pageViews.add(createLevelItem(R.drawable.image_lv_24));
		pageViews.add(createLevelItem(R.drawable.image_lv_25));
		pageViews.add(createLevelItem(R.drawable.image_lv_26));
		
		levelPager.setAdapter(new LevelPagerAdapter(this, pageViews));
		// Keeps up to three pages on each side of the current one built, so most of the seven
		// pages stay alive while swiping.
		levelPager.setOffscreenPageLimit(3);
		
		if (isFromSetting) {
			// currentLevel starts at the stored level, so committing without swiping returns that
			// level unchanged.
			currentLevel = UserManager.getUserInfo().getJianghu_level();
			userImage.setAvatarWithOptions(UserManager.getUserInfo().getPic_url(), UserManager.getUserInfo().getLocal_pic_name(), R.drawable.default_user_avator, UserManager.getUserInfo().getJianghu_level(), false, AppConfig.avatarOptions);
			// A negative stored level falls back to the first page: a level of -1 opens page 0 and
			// a level of 3 opens page 3.
			levelPager.setCurrentItem((UserManager.getUserInfo().getJianghu_level() >=0)?UserManager.getUserInfo().getJianghu_level():0);
		} else {
			// On the registration path the avatar shows tempUserImage with level 1.
			userImage.setBackgroundAndLevel(tempUserImage, 1);
			userImage.showLevelIcon(0, 1);
		}
		// Dims the avatar to 40% opacity.
		userImage.setAlpha(0.4f);
		levelPager.setOnPageChangeListener(new LevelPickPageListener(this));
	}
	
	private View createLevelItem(int drawable) {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent; the pager adapter attaches each page view.
		View view = inflater.from(this).inflate(R.layout.level_pick_item, null);
		ImageView imageView = (ImageView)ViewUtil.findView(view, R.id.level_pick_img);
		imageView.setImageResource(drawable);
		return view;
	}
}
