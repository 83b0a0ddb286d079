/*
 * Screen showing one circle's details with a join button and an optional message. refreshViews
 * fills the views from circleInfo. onJoinClick sends the message text to sendJoinRequest, which
 * queues a POST built by JoinCircleRequest2 and handled by JoinSuccessListener. The view fields
 * and circleInfo are assigned by JoinDetailAct_ before refreshViews runs.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NavigationBar;

public class JoinDetailAct
  extends Activity
{
  /**
   * Must be set before refreshViews, which dereferences it without a null check.
   */
  CircleInfo circleInfo;
  Button joinButton;
  EditText joinMsg;
  
  void refreshViews()
  {
    this.navigationBar.setTitle(this.circleInfo.getName());
    this.nameView.setText(this.circleInfo.getName());
    // Each resource string is used as a format with one argument; the member count is converted to
    // a String first.
    this.idView.setText(String.format(getString(R.string.circle_item_id), new Object[] { this.circleInfo.getCircle_id() }));
    this.homeView.setText(String.format(getString(R.string.circle_item_home), new Object[] { this.circleInfo.getHome() }));
    this.memberCountView.setText(String.format(getString(R.string.circle_item_count), new Object[] { String.valueOf(this.circleInfo.getMemberCount()) }));
    this.introView.setText(this.circleInfo.getIntroduction());
    // In_this_circle equal to 1 marks the user as a member: the button is disabled and greyed and
    // the message box is hidden. Any other value leaves these views as laid out.
    if (this.circleInfo.getIn_this_circle() == 1)
    {
      this.joinButton.setEnabled(false);
      this.joinButton.setBackgroundResource(R.drawable.button_gray);
      this.joinButton.setText(R.string.circle_join_btn_joined);
      this.joinMsg.setVisibility(View.GONE);
    }
  }
  
  /**
   * Shows a progress dialog before queueing; the request is tagged "JoinDetailAct" through setTag().
   */
  void sendJoinRequest(String circleId, String message)
  {
    DialogUtils.showProgress(this);
    // Without a message the circle is joined directly, otherwise an application is sent
    String url = TextUtils.isEmpty(message)
        ? "http://203.0.113.10:8008/badminton/jianghu/circle/join_circle"
        : "http://203.0.113.10:8008/badminton/jianghu/circle/apply_for_joining_circle";
    // Both endpoints use the same request class and success listener; only the URL differs.
    ApiRequest<Object> request = new JoinCircleRequest2(this, Request.Method.POST, url, new JoinSuccessListener(this), circleId, message);
    request.setTag("JoinDetailAct");
    BNApplication.getRequestQueue().add(request);
  }
  
  void onJoinClick()
  {
    sendJoinRequest(this.circleInfo.getCircle_id(), this.joinMsg.getText().toString());
  }
  
  TextView introView;
  TextView memberCountView;
  TextView homeView;
  TextView hasJoinText;
  TextView idView;
  NavigationBar navigationBar;
  TextView nameView;
}
