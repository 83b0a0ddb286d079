/*
 * Lets the user type a nickname for a placeholder player, post it to the server, and pass that
 * player back to the calling screen as a string map. The right button on the navigation bar starts
 * the request. The response listener and result type are built with this activity, so they can
 * reach its fields and methods. finishWithResult packs the nickname and fixed defaults into the
 * map and closes the screen with RESULT_OK.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.HashMap;

public class CreateVirtualUserAct extends Activity {
	NewNavigationBar navigationBar;
	EditText nicknameInput;
	String actiId;

	/**
	 * Sent whole as the VIRTUAL_USER extra. finishWithResult writes three keys into it, and these
	 * replace any entries already stored under the same names.
	 */
	HashMap<String, String> virtualUserInfo = new HashMap<String, String>();

	void initNavigation() {
		navigationBar.setRightListener(new OnClickListener() {
			public void onClick(View v) {
				createVirtualUser();
			}
		});
	}

	void createVirtualUser() {
		// An empty nickname only shows a message. No loading dialog appears and no request is
		// queued.
		if(TextUtils.isEmpty(nicknameInput.getText().toString())) {
			DialogUtils.showMessage("请输入上场球手名称");
		} else {
			DialogUtils.showLoading(this);
			ApiRequest<HashMap<String, String>> request = new CreateVirtualUserRequest(
					this,
					Request.Method.POST,
					"http://203.0.113.40:8008/badminton/jianghu/user/create_virtual_user",
					new CreateVirtualUserResponseListener(this));
			request.setResultType(new CreateVirtualUserResultType(this));
			// Volley can cancel every request carrying this tag in one call, so it ties the
			// request to this screen.
			request.setTag("CreateVirtualUserAct");
			BNApplication.getRequestQueue().add(request);
		}
	}

	void finishWithResult() {
		Intent intent = new Intent();
		// The picture name and the level of -1 are the same for every player made here. Only the
		// nickname comes from the input.
		virtualUserInfo.put("local_pic_name", "sys_user_virtual_default");
		virtualUserInfo.put("jianghu_level", "-1");
		virtualUserInfo.put("nickname", nicknameInput.getText().toString());
		intent.putExtra("VIRTUAL_USER", virtualUserInfo);
		this.setResult(Activity.RESULT_OK, intent);
		this.finish();
	}
}
