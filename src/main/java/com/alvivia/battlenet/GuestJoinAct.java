package com.alvivia.battlenet;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.ActiCard;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ValidationUtil;
import com.alvivia.battlenet.base.UrlHelper;

import java.util.HashMap;

/**
 * Lets a guest join the activity of an invite code: the guest gives a nickname and picks the male
 * or female head, which makes a guest account and opens the activity.
 */
public class GuestJoinAct extends Activity {

  EditText nickNameView;

  ImageView avatarImage1;

  ImageView avatarImage2;

  ActiCard activityCard;

  EditText inviteCodeView;

  ActiDetailInfo activityInfo;

  String inviteCode;

  /**
   * Shows the code and the activity passed in the intent.
   */
  void refreshView() {
    inviteCodeView.setText(inviteCode);
    // Without activity info the card keeps whatever it showed before.
    if (activityInfo != null) {
      activityCard.setData(activityInfo);
    }
  }

  /**
   * Looks up the activity of the code typed in; the card is refilled by the response handler.
   */
  void queryActivityByInviteCode() {
    // An empty code fails the check below, as does a code whose length is not exactly 4 or that is
    // not all letters.
    String code = inviteCodeView.getText().toString();
    // 4位英文为活动邀请码
    if (TextUtils.isEmpty(code) || code.length() != 4 || ! ValidationUtil.isLetters(code)) {
      DialogUtils.showToast("请输入四位英文邀请码");
    } else {
      // The code is kept only after it passes the check, so refreshView shows the last accepted
      // code.
      inviteCode = code;
      // The code is put into the query through the %s of the URL pattern.
      ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(Request.Method.GET, UrlHelper
          .buildDebugUrl("http://203.0.113.1:8008/badminton/jianghu/activity/get_activity_info_by_invite_code?invite_code=%s",
              false, new Object[]{code}),
          new ActiDetailResponseListener2(this));
      request.setResultType(new ActiDetailTypeToken(this));
      // All requests from this screen share this tag, so they can be cancelled together.
      request.setTag("GuestJoinAct");
      BNApplication.getRequestQueue().add(request);
    }
  }

  /**
   * The clicked head gives the gender ("1" male, "2" female) and the system head picture; the
   * guest account is made with the nickname, and the login handler stores its session.
   */
  void onJoinClick(View view) {
    String nickname = nickNameView.getText().toString();
    // An empty nickname stops here, before any head is marked or any request is sent.
    if (TextUtils.isEmpty(nickname)) {
      DialogUtils.showMessage("人在江湖漂，怎能无名号");
      return;
    }
    String gender;
    String localPic;
    // Any view other than the male head counts as the female head.
    if (view.getId() == R.id.guest_join_m) {
      gender = "1";
      localPic = "sys_user_icon_100";
      // Marks the chosen head and clears the mark on the other.
      avatarImage1.setBackgroundResource(R.drawable.icon_head_click);
      avatarImage2.setBackgroundResource(R.color.transparent);
    } else {
      gender = "2";
      localPic = "sys_user_icon_200";
      avatarImage1.setBackgroundResource(R.color.transparent);
      avatarImage2.setBackgroundResource(R.drawable.icon_head_click);
    }
    ApiRequest<HashMap<String, String>> request = new ProfileUpdateRequest(this, Request.Method.POST,
        "http://203.0.113.10:8008/badminton/jianghu/user/register",
        new LoginResponseListener(this), nickname, gender, localPic);
    request.setResultType(new GuestJoinMapTypeToken(this));
    request.setTag("GuestJoinAct");
    BNApplication.getRequestQueue().add(request);
  }

  void close() {
    finish();
  }

}
