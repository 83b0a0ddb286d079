/*
 * Shows a circle's name, introduction and icon and sends a join request for it. bindData fills the
 * views and hooks the navigation bar's right button. joinCircle picks the endpoint from the
 * circle's permission_rule and queues a JoinCircleRequest carrying the given name and avatar.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.circle.vo.CircleDetailInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ResourceUtil;
import com.alvivia.battlenet.widget.NewNavigationBar;

public class CircleJoinCircleAct extends Activity {
	
	TextView titleView;
	
	NewNavigationBar navBar;
	
	ImageView circleIcon;
	
	TextView tipView;
	
	View joinLayout;
	
	EditText msgEdit;
	
	CircleDetailInfo circleDetail;
	
	void bindData() {
		titleView.setText(circleDetail.getCircle_info().getName());
		tipView.setText(circleDetail.getCircle_info().getIntroduction());
		// The remote logo loads only for a non-empty URL, with surrounding whitespace trimmed; the
		// local drawable is set as background either way.
		if (!TextUtils.isEmpty(circleDetail.getCircle_info().getLogo_url())) {
			ImageLoader.getInstance().displayImage(circleDetail.getCircle_info().getLogo_url()
					.trim(), circleIcon, AppConfig.avatarOptions);
		}
		circleIcon.setBackgroundResource(ResourceUtil.getDrawableId(
				circleDetail.getCircle_info().getLocal_pic_name()));
		// Rule 0 hides the message area; any other value keeps it visible.
		if (circleDetail.getCircle_info().getPermission_rule() == 0) {
			joinLayout.setVisibility(View.GONE);
		}
		circleIcon.setBackgroundResource(ResourceUtil.getDrawableId(
				circleDetail.getCircle_info().getLocal_pic_name()));
		navBar.setRightListener(new JoinCircleClickListener(this));
	}
	
	void joinCircle(String name, String avatar) {
		
		// Only rule 1 demands a message: rule 1 with empty text shows a toast and sends nothing.
		if (circleDetail.getCircle_info().getPermission_rule() == 1
				&& TextUtils.isEmpty(msgEdit.getText().toString())) {
			DialogUtils.showToast("请输入请求信息");
		} else {
			DialogUtils.showProgressDialog(this);
			// Rule 0 posts to join_circle; any other rule posts to apply_for_joining_circle, so
			// for example rule 2 skips the message check above and still applies.
			String url = circleDetail.getCircle_info().getPermission_rule() == 0 ? 
					"http://203.0.113.10:8008/badminton/jianghu/circle/join_circle" : 
						"http://203.0.113.10:8008/badminton/jianghu/circle/apply_for_joining_circle";
			ApiRequest<Object> request = new JoinCircleRequest(this, Request.Method.POST,
					url, new JoinCircleSuccessCallback(this), name, avatar);
			// The tag lets RequestQueue.cancelAll("CircleJoinCircleAct") drop the pending request.
			request.setTag("CircleJoinCircleAct");
			BNApplication.getRequestQueue().add(request);
		}
	}
}
