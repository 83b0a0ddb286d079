/*
 * A collapsible group of members shown in a grid under a clickable title. Each member row is a map
 * of strings kept in alMemberData, which backs the grid adapter. collapse moves every row into
 * alHiddenData, expand moves them back, and both notify the adapter. The view fields and the
 * adapter are assigned by UserGroupView_ after inflation, so these methods assume gridView, icon,
 * title and userGroupAdapter are already set.
 */
package com.alvivia.battlenet.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.user.MyDataAct_;

import java.util.ArrayList;
import java.util.HashMap;

public class UserGroupView extends LinearLayout {
	public GridView gridView;

	public RelativeLayout titleLayout;

	ImageView icon;

	public TextView title;

	UserGroupAdapter userGroupAdapter;
	
	ArrayList<HashMap<String, String>> alMemberData = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> alHiddenData = new ArrayList<HashMap<String, String>>();
	boolean isExpand = true;
	Context context = null;

	public UserGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	void initAdapter() {
		userGroupAdapter = new UserGroupAdapter(this);
		gridView.setAdapter(userGroupAdapter);
	}

	/**
	 * The position indexes alMemberData, the list the grid shows. That row's "member_id" and
	 * "nickname" are passed to MyDataAct_ as TARGET_USERID and TARGET_NICKNAME.
	 */
	void openUserData(int position) {
		Intent intent = new Intent(getContext(), MyDataAct_.class);
		intent.putExtra("TARGET_USERID", alMemberData.get(position)
				.get("member_id"));
		intent.putExtra("TARGET_NICKNAME", alMemberData.get(position)
				.get("nickname"));
		getContext().startActivity(intent);
	}

	/**
	 * Only hides or shows the grid and flips the arrow icon; unlike collapse and expand, it leaves
	 * the member lists alone.
	 */
	void toggle() {
		if (isExpand) {
			isExpand = false;
			icon.setImageResource(R.drawable.icon_down);
			gridView.setVisibility(View.GONE);
		} else {
			isExpand = true;
			icon.setImageResource(R.drawable.icon_up);
			gridView.setVisibility(View.VISIBLE);
		}
	}
	
	public void collapse(){
		// alMemberData is empty after a collapse, so a second collapse in a row moves nothing.
		alHiddenData.addAll(alMemberData);
		alMemberData.clear();
		userGroupAdapter.notifyDataSetChanged();
	}
	
	public void expand(){
		alMemberData.addAll(alHiddenData);
		alHiddenData.clear();
		userGroupAdapter.notifyDataSetChanged();
	}


	public void setListAndRefreshUI(ArrayList<HashMap<String, String>> alInit) {
		// Replaces the visible rows but leaves alHiddenData as it is, so a later expand appends
		// any hidden rows after the new ones.
		alMemberData.clear();
		alMemberData.addAll(alInit);
		userGroupAdapter.notifyDataSetChanged();
	}

	public void setTitle(String content) {
		title.setText(content);
	}
}
