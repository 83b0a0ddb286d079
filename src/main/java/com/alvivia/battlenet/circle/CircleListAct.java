/*
 * Lets the user pick one of their circles and returns it to the caller. setupViews installs the
 * adapter and starts loadCircles, which queues a list request whose responses go to
 * responseListener. onCircleSelected hands the chosen CircleInfo back as the CIRCLE_INFO extra
 * with RESULT_OK and closes the screen.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;
import com.alvivia.battlenet.widget.XListView;

import java.util.ArrayList;

public class CircleListAct extends Activity {

	XListView listView;
	
	NewNavigationBar navBar;
	
	CircleListAdapter adapter;
	
	/**
	 * Starts empty; onCircleSelected reads whatever it holds when a row is tapped.
	 */
	ArrayList<CircleInfo> circles = new ArrayList<CircleInfo>();
	
	void setupViews() {
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		adapter = new CircleListAdapter(this);
		listView.setAdapter(adapter);
		loadCircles();
		navBar.setRightListener(new CircleListBackClickListener(this));
	}
	
	void onCircleSelected(int pos) {
		Intent data = new Intent();
		// Positions are shifted by one: pos 1 maps to circles.get(0), and pos 0 would throw
		// IndexOutOfBoundsException.
		data.putExtra("CIRCLE_INFO", circles.get(pos - 1));
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	void loadCircles() {
		DialogUtils.showLoadingDialog(this);
		// 隐藏虚拟角色
		String url = UrlHelper.buildUrl(
				"http://203.0.113.10:8008/badminton/jianghu/circle/get_my_circle_detail_list?hide_virtual_role=%s",
				new Object[]{1});
		ListRequest apiRequest = new ListRequest<>(
				Request.Method.GET, url, responseListener);
		apiRequest.setResultType(new CircleListResultType(this));
		apiRequest.setShouldCache(false);
		// setShouldCache(false) sends each load to the network; the tag lets the request be
		// cancelled by name.
		apiRequest.setTag("CircleListAct");
		BNApplication.getRequestQueue().add(apiRequest);
	}

	/**
	 * A field initializer runs during construction, so this listener exists before loadCircles
	 * first uses it.
	 */
	Response.Listener responseListener = new CircleListResponseCallback(this);
}
