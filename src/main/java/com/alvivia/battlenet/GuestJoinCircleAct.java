/*
 * Shows a circle found by invite code and lets a guest search another code, log in, register or
 * leave. refresh fills the code box, then either renders the circleInfo passed in or fetches one
 * by inviteCode. The fetch goes through the app-wide Volley queue, with
 * CircleInfoResponseListener2 handling the reply. fillCircleInfo expects circleInfo and the bound
 * views to be set.
 */
package com.alvivia.battlenet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.user.LoginAct_;
import com.alvivia.battlenet.user.RegisterAct_;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.UserImageWithLevelView;
import com.alvivia.battlenet.base.UrlHelper;

import java.util.HashMap;

public class GuestJoinCircleAct extends Activity {

  TextView locationView;

  TextView ownerNameView;

  UserImageWithLevelView ownerImageView;

  EditText codeInput;

  TextView briefView;

  TextView typeView;

  String inviteCode;

  void refresh() {
    codeInput.setText(inviteCode);
    // circleInfo is null when no CIRCLE_INFO extra was supplied, so the circle is fetched using
    // the code alone.
    if (circleInfo == null) {
      loadCircleByCode(inviteCode);
    } else {
      fillCircleInfo();
    }
  }

  void loadCircleByCode(String code) {
    DialogUtils.showLoading(this);

    ApiRequest<CircleInfo> request = new ApiRequest<CircleInfo>(Request.Method.GET, UrlHelper
        .buildDebugUrl("http://203.0.113.1:8008/badminton/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
            false, new Object[]{code}),
        new CircleInfoResponseListener2(this));
    request.setResultType(new GuestJoinCircleInfoTypeToken(this));
    // The tag groups this screen's requests on the queue, so they can be cancelled together with
    // the queue's cancelAll.
    request.setTag("GuestJoinCircleAct");
    BNApplication.getRequestQueue().add(request);
  }

  CircleInfo circleInfo;

  void fillCircleInfo() {
    typeView.setText(circleInfo.getTypeStrRes());
    locationView.setText(circleInfo.getHome());
    // 圈主即成员列表中 id 与管理员 id 相同的成员
    for (HashMap<String, String> memberInfo : circleInfo.getMember_list()) {
      // admin_id is turned into a string to match the string member_id values; if no member
      // matches, the owner views keep their layout contents.
      if (String.valueOf(circleInfo.getAdmin_id()).equals(memberInfo.get("member_id"))) {
        ownerImageView.setUser(memberInfo);
        ownerNameView.setText(memberInfo.get("nickname"));
        break;
      }
    }
    // A null or empty introduction leaves the brief view's existing text in place.
    if (! TextUtils.isEmpty(circleInfo.getIntroduction())) {
      briefView.setText(circleInfo.getIntroduction());
    }

  }

  void onSearchClicked() {
    String code = codeInput.getText().toString();

    // Only the length is checked: "12345" and "ab1cd" both pass, while "1234" shows the toast.
    if (TextUtils.isEmpty(code) || code.length() != 5) {
      DialogUtils.showToast("请输入五位数字邀请码");
    } else {
      loadCircleByCode(code);
    }
  }

  void onCancelClicked() {
    finish();
  }

  void onLoginClicked() {
    Intent i = new Intent(this, LoginAct_.class);
    startActivity(i);
  }

  void onRegisterClicked() {
    Intent i = new Intent(this, RegisterAct_.class);
    startActivity(i);
  }

}
