/*
 * Settings hub: logout shows progress and posts a logout request, leaving the reply to
 * LogoutSuccessListener, while the other two methods open the password-settings and about screens.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.alvivia.battlenet.AboutAct_;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

/**
 * 设置主页<br>
 * 1.退出登录<br>
 * 2.修改密码<br>
 * 3.关于我们<br>
 *
 */
public class MainSettingAct extends Activity{

	void logout() {
		DialogUtils.showProgress(this);
		ApiRequest<Object> request = new LogoutRequest(this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/user/logout", new LogoutSuccessListener(this));
		// The tag groups this screen's requests for Volley's cancelAll(tag).
		request.setTag("MainSettingAct");
		BNApplication.getRequestQueue().add(request);
	}
	
	void openPswSetting() {
		startActivity(new Intent(this, PswSettingAct_.class));
	}
	
	void openAbout() {
		startActivity(new Intent(this, AboutAct_.class));
	}
}
