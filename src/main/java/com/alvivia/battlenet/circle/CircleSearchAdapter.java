/*
 * List adapter that draws the search screen's circleShow list as rows with a logo, a title and an
 * owner line. It reads circleShow directly on every call, so callers change that list and then
 * call notifyDataSetChanged. That call also shows or hides the empty view.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

class CircleSearchAdapter extends BaseAdapter {
	final CircleSearchList searchList;
	
	CircleSearchAdapter(CircleSearchList list){
		searchList = list;
	}
	
	public CircleInfo getItemAt(int position) {
		return searchList.circleShow.get(position);
	}

	@Override
	public int getCount() {
		return searchList.circleShow.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids do not stay fixed when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleInfo circle = getItemAt(position);
		
		// A recycled row is reused as is. A new row is inflated with no parent, so the root layout
		// params from the XML are not applied.
		if(convertView == null){
			convertView = searchList.getLayoutInflater().inflate(R.layout.circle_nearlist_item, null);
		}

		RoundNetworkImageView logoImage = (RoundNetworkImageView)ViewUtil.findView(convertView, R.id.image_url);
		TextView nameText = (TextView)ViewUtil.findView(convertView, R.id.circle_name);
		TextView adminText = (TextView)ViewUtil.findView(convertView, R.id.admin_id);
		
		// A null entry leaves the row's views untouched, so a recycled row keeps the previous
		// circle's content.
		if (circle != null){
			logoImage.loadImage(circle.getLogo_url(), circle.getLocal_pic_name(), R.drawable.default_circle_logo);
			
			// Name and member count both go in as strings. For example, a circle named Smash with
			// 12 members fills circle_title_str with "Smash" and "12".
			nameText.setText(String.format(searchList.getString(R.string.circle_title_str), circle.getName(), String.valueOf(circle.getMemberCount())));
			adminText.setText(String.format(searchList.getString(R.string.circle_ower_str), circle.getAdmin_name()));
		}
		
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// After each refresh, zero circles shows the empty view on the searchList list view, and
		// any other count hides it.
		if(searchList.circleShow.size() == 0){
			DialogUtils.showEmptyView(searchList.searchList,searchList);
		}else{
			DialogUtils.hideEmptyView(searchList.searchList,searchList);
		}
	}

}
