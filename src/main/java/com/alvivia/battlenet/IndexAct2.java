/*
 * Entry screen that either resumes a stored session or lets a guest look up an activity or circle
 * by invite code. checkSessionAndEnter runs once the views are bound, and again when a new intent
 * carries GET_SESSION_TOKEN_SUCCESS. With a stored user id and login token, it asks UserManager
 * for user info, and the callbacks lead to MainActivity or the login screen. Code lookups are
 * queued on the app-wide Volley queue, and their listeners open the matching guest-join screen.
 */
package com.alvivia.battlenet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.main.MainActivity;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ValidationUtil;
import com.alvivia.battlenet.base.UrlHelper;

public class IndexAct2 extends Activity {

  EditText codeInput;

  ImageView loadingView;

  void checkSessionAndEnter() {
    // Both values must be non-empty; a user id without a token, or a token without a user id,
    // shows the plain index screen with the loading image hidden.
    if (! TextUtils.isEmpty(BNApplication.dataManager.userId().get())
        && ! TextUtils.isEmpty(BNApplication.dataManager.loginToken()
            .get())) {
      loadingView.setVisibility(View.VISIBLE);
      BNApplication.getInstance().updateDeviceParam();
      UserManager userManager = new UserManager();
      userManager.fetchUserInfoWithFallback(new IndexTokenSuccessCallback(this),
          new IndexTokenFailureCallback(this));
    } else {
      loadingView.setVisibility(View.GONE);
    }
  }

  void onRegisterClicked() {
    Intent intent = new Intent(this, RegisterAct_.class);
    startActivity(intent);
  }

  void goToMain() {
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  void onSearchByCodeClicked() {
    String code = codeInput.getText().toString();
    // 4位英文为活动邀请码，5位数字为圈子邀请码
    if (! TextUtils.isEmpty(code) && (code.length() == 4 && ValidationUtil.isLetters(code)
        || code.length() == 5 && ValidationUtil.isNumeric(code))) {
      // The loading dialog is shown for both request types; the listeners close it and start the
      // next screen.
      DialogUtils.showLoading(this);

      // "abcd" takes this branch and "12345" takes the next, while "abc1" or "1234" fail the outer
      // check and get the toast. The branches exclude each other by length, so at most one request
      // is sent.
      if (code.length() == 4 && ValidationUtil.isLetters(code)) {
        ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(Request.Method.GET, UrlHelper
            .buildDebugUrl("http://203.0.113.1:8008/badminton/jianghu/activity/get_activity_info_by_invite_code?invite_code=%s",
                false, new Object[]{code}),
            new ActiDetailResponseListener(this, code));
        request.setResultType(new ActiDetailResultType(this));
        // Both lookups share the tag IndexAct2, so they can be cancelled together on the queue.
        request.setTag("IndexAct2");
        BNApplication.getRequestQueue().add(request);

      }
      if (code.length() == 5 && ValidationUtil.isNumeric(code)) {
        ApiRequest<CircleInfo> request = new ApiRequest<CircleInfo>(Request.Method.GET, UrlHelper
            .buildDebugUrl("http://203.0.113.1:8008/badminton/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
                false, new Object[]{code}),
            new CircleInfoResponseListener(this, code));
        request.setResultType(new IndexCircleInfoTypeToken(this));
        request.setTag("IndexAct2");
        BNApplication.getRequestQueue().add(request);

      }
    } else {
      DialogUtils.showToast("朋友，请输邀请码（4位英文或5位数字）");
    }
  }

  void onLoginClicked() {
    Intent intent = new Intent(this, LoginAct_.class);
    startActivity(intent);

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The extra defaults to false, so an intent without it leaves the screen as it is.
    boolean getTokenSuccess = intent.getBooleanExtra("GET_SESSION_TOKEN_SUCCESS", false);
    if (getTokenSuccess) {
      checkSessionAndEnter();
    }
  }

}
