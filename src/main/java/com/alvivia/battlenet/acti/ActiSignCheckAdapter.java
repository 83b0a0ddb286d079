/*
 * List adapter that shows the activity's members, each a string map, as rows with an avatar, a
 * nickname and a check icon. Each call reads the activity's members list directly, so after that
 * list changes the adapter needs notifyDataSetChanged before the list view shows the change.
 */
package com.alvivia.battlenet.acti;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class ActiSignCheckAdapter extends BaseAdapter {
	final ActiSignCheckAct activity;
	
	ActiSignCheckAdapter(ActiSignCheckAct activity) {
		this.activity = activity;
	}

	/**
	 * The position has to be inside the members list; the list's get throws on an out-of-range
	 * index.
	 */
	public HashMap<String, String> getUser(int position) {
		return activity.members.get(position);
	}

	@Override
	public int getCount() {
		return activity.members.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids shift whenever members are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, String> u = getUser(position);

		// A new row is inflated only when no recycled view is offered; a reused row is re-bound
		// below in every case.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.acti_sign_up_item,
					null);
		}
		UserImageWithLevelView userImg = (UserImageWithLevelView) ViewUtil.findView(convertView,
				R.id.acti_sign_up_item_img);
		TextView userName = (TextView) ViewUtil.findView(convertView,
				R.id.acti_sign_up_item_name);
		ImageView checkBox = (ImageView) ViewUtil.findView(convertView,
				R.id.acti_sign_up_item_cb);

		userImg.setUser(u);
		userName.setText(u.get("nickname"));
		// A non-null isCheck other than "0" shows the checked icon; null or "0" shows the
		// unchecked one.
		if (u.get("isCheck") != null && !"0".equals(u.get("isCheck"))) {
			checkBox.setImageResource(R.drawable.checkbox_on);
		} else {
			checkBox.setImageResource(R.drawable.checkbox_off);
		}
		
		return convertView;
	}

}
