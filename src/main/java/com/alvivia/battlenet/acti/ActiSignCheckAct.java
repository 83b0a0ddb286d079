/*
 * Lets an organiser mark which listed members are present and sign them in together. Each member
 * is a string map whose isCheck entry is "1" when selected and "0" or absent when not. Item taps
 * and the select-all control change those entries and refresh the adapter, and the nav's right
 * button joins the ids of the selected members and posts them.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ListView;

import com.android.volley.Request;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.NewNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;

public class ActiSignCheckAct extends Activity {

	NewNavigationBar nav;

	ListView listView;

	CheckBox checkAll;

	ArrayList<HashMap<String, String>> members;

	String activityId;

	ActiSignCheckAdapter adapter;

	void setupList() {
		adapter = new ActiSignCheckAdapter(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		nav.setRightListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Builds a comma-separated id list with a trailing comma; ids 7 and 9 give "7,9,".
				// No selection gives an empty string, which signInForOthers rejects with a toast.
				StringBuilder sb = new StringBuilder();
				for (HashMap<String, String> item : members) {
					if (item.get("isCheck") != null
							&& "1".equals(item.get("isCheck"))) {
						sb.append(item.get("member_id") + ",");
					}
				}

				signInForOthers(sb.toString());
			}
		});
	}

	void toggleMember(int pos) {
		// An absent or "0" flag becomes "1" and anything else becomes "0", so the first tap always
		// selects.
		if (members.get(pos).get("isCheck") == null
				|| "0".equals(members.get(pos).get("isCheck"))) {
			members.get(pos).put("isCheck", "1");
		} else {
			members.get(pos).put("isCheck", "0");
		}

		adapter.notifyDataSetChanged();
	}

	void signInForOthers(String s) {
		if (TextUtils.isEmpty(s)) {
			DialogUtils.showToast("请点选已到场的队员");
		} else {
			DialogUtils.showProgress(this);
			ApiRequest<Object> request = new ActiSignCheckRequest(this,
					Request.Method.POST, "http://203.0.113.10:8008/badminton/jianghu/activity/sign_in_for_other",
					new ActiSignCheckResponseListener(this), s);
			request.setTag("ActiSignCheckAct");
			BNApplication.getRequestQueue().add(request);
		}
	}
	
	void toggleAllMembers() {
		// The checkbox flips first and its new state is then written to every member, so one
		// control both selects all and clears all.
		checkAll.setChecked(!checkAll.isChecked());
		
		for (HashMap<String, String> m : members) {
			m.put("isCheck", checkAll.isChecked() ? "1" : "0");
		}
		
		adapter.notifyDataSetChanged();
	}

}
