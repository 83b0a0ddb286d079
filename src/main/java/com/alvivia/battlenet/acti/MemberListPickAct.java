/*
 * Lists the members passed in and returns the one picked to the caller, with result code 203 and
 * the member map stored under MEMBER_SELECT.
 */
package com.alvivia.battlenet.acti;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

public class MemberListPickAct extends Activity {
	ArrayList<HashMap<String, String>> members;

	ListView memberListView;

	MemberPickAdapter memberAdapter = new MemberPickAdapter(this);

	void initList() {
		memberListView.setAdapter(memberAdapter);
		memberAdapter.notifyDataSetChanged();
	}

	void returnSelectedMember(HashMap<String, String> memberInfo) {
		Intent intent = new Intent();
		intent.putExtra("MEMBER_SELECT", memberInfo);
		MemberListPickAct.this.setResult(203, intent);
		MemberListPickAct.this.finish();
	}
}
