/*
 * List adapter that shows the activity's players, each a string map, as rows with an avatar and a
 * nickname, reading players again on each call. Players whose hasPick is "1" are drawn disabled,
 * and each avatar's tag is set to its player's map.
 */
package com.alvivia.battlenet.acti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class CreatePKPlayerAdapter extends BaseAdapter {
	final CreatePKAct2 activity;
	LayoutInflater inflater;
	
	CreatePKPlayerAdapter(CreatePKAct2 activity) {
		this.activity = activity;
		// The inflater is fetched once here and reused for every new row.
		this.inflater = activity.getLayoutInflater();
	}
	
	public HashMap<String, String> getUser(int position) {
		return activity.players.get(position);
	}

	@Override
	public int getCount() {
		return activity.players.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, String> u = getUser(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.user_group_item,
					null);
		}
		UserImageWithLevelView userImg = (UserImageWithLevelView) ViewUtil.findView(convertView,
				R.id.user_group_item_img);
		TextView userName = (TextView) ViewUtil.findView(convertView,
				R.id.user_group_item_name);

		userName.setText(u.get("nickname"));
		userImg.setUser(u);

		// Only the exact string "1" disables the avatar; null, "0" or any other value leaves it
		// enabled.
		userImg.setUnable(u.get("hasPick") != null
				&& u.get("hasPick").equals("1"));

		// The tag carries the whole player map, so a handler that receives this view can read the
		// player back from it.
		userImg.setTag(u);
		return convertView;
	}

}
