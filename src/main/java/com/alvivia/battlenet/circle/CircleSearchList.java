/*
 * Lists badminton circles near the stored location, and can look one up by a five-digit invite
 * code instead. initData queues the nearby request, whose list callback is errorListener, while
 * fetchList sends the invite-code lookup to a separate item callback. toggleList switches between
 * the result card and the list, and changeAttitude updates the search icon and title to match.
 * showDialog and filterList narrow circleFilters into circleShow by the two type check boxes. Row
 * and card taps open the detail screen, and openCircleCreate opens the create screen.
 */
package com.alvivia.battlenet.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;

public class CircleSearchList extends Activity {
	NewNavigationBar navBar;
	ImageView searchBtn;
	View searchCard;
	LinearLayout searchList;

	EditText remoteCode;
	View remoteContainer;

	ListView circleList;
	CircleSearchAdapter adapter;
	CircleInfo circle;

	TextView name;
	TextView type;
	TextView locationl;
	TextView intro;
	ImageView imageurl;
	TextView Onwername;
	TextView circletop;

	TextView adminid;

	/**
	 * Rows currently shown; item-click positions index this list, not circleFilters.
	 */
	ArrayList<CircleInfo> circleShow;

	int page = 1;

	/**
	 * Full set of circles that the type filter is applied to.
	 */
	ArrayList<CircleInfo> circleFilters;

	/**
	 * Whether circles of type 1 and type 2 pass filterList; both start checked.
	 */
	boolean checkType1 = true;
	boolean checkType2 = true;

	/**
	 * Listener for the nearby-circle list response, passed to the request in loadCircleNearList.
	 */
	com.android.volley.Response.Listener errorListener = new CircleSearchListResponseCallback(this);

	/**
	 * Both lists exist before the request is queued, and the adapter is attached right after it.
	 */
	void initData() {
		circleShow = new ArrayList<CircleInfo>();
		circleFilters = new ArrayList<CircleInfo>();
		loadCircleNearList();

		adapter = new CircleSearchAdapter(this);
		circleList.setAdapter(adapter);

	}

	/**
	 * pos comes from the list view and must be a valid index into circleShow.
	 */
	void circle_search_result_list(int pos) {
		Intent intent = new Intent(this, CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circleShow.get(pos).getCircle_id());
		startActivity(intent);
	}

	/**
	 * circle must be non-null when the card's detail button is tapped.
	 */
	void openCircleDetail() {
		Intent intent = new Intent(this, CircleDetailAct2_.class);
		intent.putExtra("CIRCLE_ID", circle.getCircle_id());
		startActivity(intent);

	}

	void openCircleCreate() {
		Intent intent = new Intent(this, CircleCreateAct2_.class);
		startActivity(intent);
	}

	void clearKeyword() {
		remoteCode.setText("");
	}

	/**
	 * Requests up to 100 circles within max_distance 50 of the stored city, latitude and
	 * longitude, uncached. The tag is shared with the invite-code lookup.
	 */
	void loadCircleNearList() {
		DialogUtils.showLoadingDialog(this);
		String cityCode = BNApplication.dataManager.getCityCode().get();
		String lat = BNApplication.dataManager.getLatitude().get();
		String lan = BNApplication.dataManager.getLongitude().get();

		ListRequest req = new ListRequest<>(
				Request.Method.GET,
				UrlHelper.buildUrl(
						"http://203.0.113.10:8008/badminton/jianghu/circle/get_near_circle_list?city_code=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s",
						cityCode, lat, lan, 50, 1, 100), errorListener);
		req.setResultType(new CircleSearchListResultType(this));
		req.setShouldCache(false);
		req.setTag("CIRCLENEARLIST");
		BNApplication.getRequestQueue().add(req);
	}

	void fetchList(String remoteCode) {
		DialogUtils.showProgressDialog(this);
		ApiRequest req = new ApiRequest<>(
				Request.Method.GET,
				UrlHelper.buildUrl(
						"http://203.0.113.10:8008/badminton/jianghu/circle/get_detailed_circle_info_by_invite_code?invite_code=%s",
						remoteCode), new CircleSearchItemCallback(this));
		req.setResultType(new CircleSearchInfoResultType(this));
		req.setTag("CIRCLENEARLIST");
		BNApplication.getRequestQueue().add(req);
	}

	void toggleList() {

		// While the card shows, the button returns to the list; otherwise it validates the typed
		// code and looks it up.
		if (searchCard.getVisibility() == View.VISIBLE) {

			searchCard.setVisibility(View.GONE);
			searchList.setVisibility(View.VISIBLE);

			changeAttitude();

		} else {

			// Only emptiness and length are checked: "1234" gets the toast, while any five
			// characters, such as "12345", go to fetchList.
			String code = remoteCode.getText().toString();
			if (TextUtils.isEmpty(code)) {
				DialogUtils.showToast("请输5位数字的球会邀请码");
				return;
			}

			if (code.length() != 5) {

				DialogUtils.showToast("请输5位数字的球会邀请码");
				return;
			}

			fetchList(code);
		}
	}

	// 切换图标与标题
	void changeAttitude() {
		// The two checks are independent, so if both views are gone the second one's icon and
		// title win.
		if (searchCard.getVisibility() == View.GONE) {
			searchBtn.setImageResource(R.drawable.icon_enter);
			navBar.setTitleText(R.string.circle_nearby);

		}

		if (searchList.getVisibility() == View.GONE) {
			searchBtn.setImageResource(R.drawable.icon_cancel_2);
			navBar.setTitleText(R.string.circle_search_by_code);
		}

	}

	void toggleInput() {
		// Any state but GONE, INVISIBLE included, counts as shown and is hidden.
		if (remoteContainer.getVisibility() == View.GONE) {
			remoteContainer.setVisibility(View.VISIBLE);
		} else {
			remoteContainer.setVisibility(View.GONE);
		}
	}

	void showDialog() {
		// A fresh dialog is built on each call, with both check boxes starting from the saved
		// flags. Since it is not cancelable, only its cancel and OK buttons close it.
		Dialog typeFilter = new Dialog(this, R.style.white_bg_dialog);
		typeFilter.setContentView(R.layout.circle_search_fitler);
		CheckBox checkBoxA = (CheckBox) typeFilter
				.findViewById(R.id.circle_search_fitler_type_1);
		CheckBox checkBoxB = (CheckBox) typeFilter
				.findViewById(R.id.circle_search_fitler_type_2);

		checkBoxA.setChecked(checkType1);
		checkBoxB.setChecked(checkType2);

		checkBoxA
				.setOnCheckedChangeListener(new CircleSearchFilterType1Listener(this));
		checkBoxB
				.setOnCheckedChangeListener(new CircleSearchFilterType2Listener(this));

		typeFilter.setCancelable(false);

		typeFilter.findViewById(R.id.alert_np_cancel).setOnClickListener(
				new DialogDismissClickListener(this, typeFilter));

		typeFilter.findViewById(R.id.alert_np_ok).setOnClickListener(
				new CircleSearchConfirmClickListener(this, typeFilter));

		typeFilter.show();

	}

	/**
	 * Rebuilds circleShow from circleFilters, keeping a circle when its type is 1 or 2 and that
	 * type's flag is set. Other types never show, and clearing both boxes empties the list. With
	 * checkType1 false, for example, only type 2 circles remain.
	 */
	void filterList() {
		circleShow.clear();
		for (CircleInfo c : circleFilters) {
			if (checkType1 && c.getType() == 1) {
				circleShow.add(c);
			}

			if (checkType2 && c.getType() == 2) {
				circleShow.add(c);
			}
		}
		// 要调用Adapter的方法
		adapter.notifyDataSetChanged();
	}

}
