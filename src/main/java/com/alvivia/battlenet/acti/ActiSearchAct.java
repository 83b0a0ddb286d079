/*
 * Lets the user find activities two ways: a nearby list requested on start, and a lookup by a
 * four-character invite code. The two result panes, cardll and listll, are shown one at a time,
 * and their visibility acts as the mode flag that onSearchClick, openDetail and updateTitle read.
 * applyFilter copies the entries of infos allowed by the three status flags into filteredInfos,
 * and showFilteredList rebuilds the rows from that copy. Tapping a row or the detail button opens
 * the detail screen with the item that belongs to the visible pane.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;
import com.alvivia.battlenet.acti.vo.ActiInfo;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ListRequest;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;

public class ActiSearchAct extends Activity {
	
	NewNavigationBar nav;
	
	ImageView btn;
	
	View cardll;
	
	View listll;
	
	LinearLayout list;
	
	View codeView;
	
	EditText code;
	
	ActiCard card;
	
	/**
	 * Unfiltered entries that applyFilter reads; filteredInfos is cleared and rebuilt from this on
	 * every apply, and is what the list shows.
	 */
	ArrayList<ActiInfo> infos = new ArrayList<ActiInfo>();
	
	ArrayList<ActiInfo> filteredInfos = new ArrayList<ActiInfo>();
	
	ActiDetailInfo detail;
	
	ActiInfo info;
	
	int pageNumber = 1;
	
	/**
	 * Status filter flags for waiting, in-progress and ended entries, all on at start. The dialog
	 * checkboxes write them at once, not only when OK is pressed.
	 */
	boolean showW = true;
	
	boolean showI = true;
	
	boolean showF = true;
	
	/**
	 * A single listener instance serves every nearby-list request made by this screen.
	 */
	com.android.volley.Response.Listener listListener = new ActiSearchListResponseListener(this);
	
	/**
	 * Builds one list row and stores the entry as the row's tag, so the click handler reads the
	 * entry back from the view instead of capturing the loop variable.
	 */
	public View createItemView(final ActiInfo info) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.acti_item_new, null);
		TextView time = (TextView) itemView.findViewById(R.id.acti_item_time);
		TextView title = (TextView) itemView.findViewById(R.id.acti_item_title);
		TextView addr = (TextView) itemView.findViewById(R.id.acti_item_home);
		title.setText(info.getName());
		
		// The start time is in seconds and is multiplied in long arithmetic to get milliseconds,
		// e.g. 1700000000 becomes 1700000000000.
		time.setText(DateUtils.format(info.getStart_time() * 1000L,
				"MM/dd HH:mm"));
		addr.setText(info.getLocation());

		itemView.setTag(info);
		itemView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Records the tapped entry before openDetail, which sends this field whenever the
				// card pane is hidden.
				ActiSearchAct.this.info = (ActiInfo) v.getTag();
				openDetail();
			}
		});

		return itemView;
	}
	
	void loadNearbyActivities() {
		loadNearbyList();
	}
	
	void toggleCodeLayout() {
		// Flips the invite-code input between shown and gone on each call.
		codeView.setVisibility(codeView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Opens the filter dialog with the checkboxes preset from the current flags.
	 */
	void showFilterDialog() {
		final Dialog dialog = new Dialog(this, R.style.white_bg_dialog);
		dialog.setContentView(R.layout.acti_search_fitler);
		CheckBox cbW = (CheckBox) dialog.findViewById(R.id.acti_search_fitler_wait);
		CheckBox cbI = (CheckBox) dialog.findViewById(R.id.acti_search_fitler_ing);
		CheckBox cbF = (CheckBox) dialog.findViewById(R.id.acti_search_fitler_end);
		cbW.setChecked(showW);
		cbI.setChecked(showI);
		cbF.setChecked(showF);
		
		cbW.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton btn, boolean checked) {
				showW = checked;
			}
		});
		cbI.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton btn, boolean checked) {
				showI = checked;
			}
		});
		cbF.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton btn, boolean checked) {
				showF = checked;
			}
		});
		// Back cannot close the dialog, so it ends only through Cancel or OK.
		dialog.setCancelable(false);
		// Cancel only dismisses; flags already changed by the checkboxes stay changed, but the
		// list is not refiltered until a later OK.
		dialog.findViewById(R.id.alert_np_cancel).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		dialog.findViewById(R.id.alert_np_ok).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				applyFilter();
			}
		});
		dialog.show();
	}
	
	/**
	 * The three status ranges do not overlap, so each entry is added at most once and keeps its
	 * order from infos. For example, an entry with status 3 is added only when showI is true.
	 */
	void applyFilter() {
		filteredInfos.clear();
		
		// status < 2: waiting, 2 or 3: in progress, > 3: ended
		for (ActiInfo info : infos) {
			if (showW && info.getStatus() < 2 ) {
				filteredInfos.add(info);
			}
			
			if (showI && (info.getStatus() == 2 || info.getStatus() == 3)) {
				filteredInfos.add(info);
			}
			
			if (showF && info.getStatus() > 3) {
				filteredInfos.add(info);
			}
		}
		showFilteredList();
	}
	
	void openDetail() {
		Intent it = new Intent(this, ActiDetailAct2_.class);
		// A visible card means the last result came from an invite-code search, so the detail
		// object is sent; otherwise the tapped list entry is sent.
		if (cardll.getVisibility() == View.VISIBLE) {
			it.putExtra("ACTI_DETAIL", detail);
		} else {
			it.putExtra("ACTI_INFO", info);
		}

		startActivity(it);
	}
	
	void onSearchClick() {
		// While the card is showing, the button acts as close: it returns to the list pane and
		// resets the title and icon.
		if (cardll.getVisibility() == View.VISIBLE) {
			cardll.setVisibility(View.GONE);
			listll.setVisibility(View.VISIBLE);
			updateTitle();
		} else {
			String c = code.getText().toString();
			
			// Only a code of exactly four characters is sent; anything else shows a toast and
			// makes no request.
			if (!TextUtils.isEmpty(c) && c.length() == 4) {
				DialogUtils.showProgress(this);
				String url = UrlHelper.buildUrl(
						"http://203.0.113.10:8008/badminton/jianghu/activity/get_detailed_activity_info_by_invite_code?invite_code=%s",
						new Object[] { c });

				ApiRequest<ActiDetailInfo> request = new ApiRequest<ActiDetailInfo>(
						Request.Method.GET, url, new ActiSearchDetailResponseListener(this));
				request.setResultType(new ActiSearchDetailResultType(this));
				// The tag groups this screen's requests so Volley's cancelAll(tag) can find them.
				request.setTag("ActiSearchAct");
				BNApplication.getRequestQueue().add(request);
			} else {
				DialogUtils.showToast("请输入活动邀请码（4位英文）");
			}
		}
	}
	
	void updateTitle() {
		// The two checks are independent: with both panes gone both branches run, and with both
		// visible neither changes the title or icon.
		if (cardll.getVisibility() == View.GONE) {
			btn.setImageResource(R.drawable.icon_enter);
			nav.setTitleText(R.string.acti_nearby);
		}

		if (listll.getVisibility() == View.GONE) {
			btn.setImageResource(R.drawable.icon_cancel_2);
			nav.setTitleText(R.string.acti_search_by_code);
		}
	}
	
	/**
	 * Forces the list pane visible, removes all rows and either shows the empty view or adds one
	 * row per filtered entry.
	 */
	void showFilteredList() {
		cardll.setVisibility(View.GONE);
		listll.setVisibility(View.VISIBLE);
		list.removeAllViews();
		
		if (filteredInfos.size() == 0) {
			DialogUtils.showEmptyView(list, this);
		} else {
			DialogUtils.hideEmptyView(list, this);

			for (ActiInfo info : filteredInfos) {
				// Inserting at index 0 reverses the order, so entries A, B, C appear as C, B, A.
				list.addView(createItemView(info), 0);
			}
		}
	}
	
	void loadNearbyList() {
		DialogUtils.showLoading(this);
		
		// Always asks for page 1 with up to 100 rows within distance 50, limited to statuses 1 to
		// 3, using the stored city and coordinates.
		int pageSize = 100;

		String url = UrlHelper.buildUrl(
				"http://203.0.113.10:8008/badminton/jianghu/activity/get_near_activity_list?city_code=%s&latitude=%s&longitude=%s&max_distance=%s&page=%s&rows=%s&status=%s",
				new Object[] {
						BNApplication.dataManager.cityCode().get(),
						BNApplication.dataManager.latitude().get(),
						BNApplication.dataManager.longitude().get(), 50, 1,
						pageSize, "1,2,3" });

		ListRequest request = new ListRequest<>(
				Request.Method.GET, url, listListener);

		request.setResultType(new ActiSearchListResultType(this));
		// Caching is off, so every load goes to the network.
		request.setShouldCache(false);
		request.setTag("ActiSearchAct");
		BNApplication.getRequestQueue().add(request);
	}
	
}
