/*
 * Phone-and-password login screen. togglePasswordVisibility switches the password field between
 * plain and masked input. login checks both fields and then posts a login request on the
 * application's request queue, showing progress until LoginSuccessListener handles the reply.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;

import java.util.HashMap;

/**
 * 用户登录界面<br>
 *
 */
public class LoginAct extends Activity{
	
	EditText phoneInput;
	TextView codeButton;
	EditText passwordInput;
	ImageView eyeIcon;
	boolean isPlugin = false;
	
	boolean passwordVisible = false;
	/** 登录请求*/
	ApiRequest<HashMap<String, String>> loginRequest;
	
	void togglePasswordVisibility() {
		// When the flag is true the field shows plain text and the flag is cleared; when false the
		// field is masked and the flag is set, so each call flips the flag once.
		if (passwordVisible) {
			eyeIcon.setImageResource(R.drawable.login_icon_eye_open);
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
			// Changing the input type can reset the cursor, so it is moved to the end of the text
			// to keep typing appended.
			passwordInput.setSelection(passwordInput.getText().toString().length());
			passwordVisible = (passwordVisible)? false : true;
		} else {
			eyeIcon.setImageResource(R.drawable.login_icon_eye_close);
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			passwordInput.setSelection(passwordInput.getText().toString().length());
			passwordVisible = (passwordVisible)? false : true;
		}
	}
	
	void login() {
		// If either field is empty, the request is blocked and one shared message is shown.
		if (TextUtils.isEmpty(phoneInput.getText().toString()) || TextUtils.isEmpty(passwordInput.getText().toString())) {
			DialogUtils.showMessage("用户名和密码为空，请重试");
		} else {
			DialogUtils.showProgress(this);
			loginRequest = new LoginRequest(this, Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/user/login", new LoginSuccessListener(this));
			loginRequest.setResultType(new LoginResponseType(this));
			// The tag lets Volley's cancelAll(tag) cancel this screen's login request.
			loginRequest.setTag("LoginAct");
			BNApplication.getRequestQueue().add(loginRequest);
		}
	}
}
