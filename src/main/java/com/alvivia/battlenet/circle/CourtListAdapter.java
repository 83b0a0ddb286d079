/*
 * Adapter that draws the court screen's courat list as rows with a name, an address and a logo
 * image. It reads courat directly on every call, so callers update that list and then notify the
 * adapter.
 */
package com.alvivia.battlenet.circle;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.circle.vo.CourtInfo;
import com.alvivia.battlenet.utils.ViewUtil;

class CourtListAdapter extends BaseAdapter {

	final CourtListAct activity;

	LayoutInflater inflater;

	CourtListAdapter(CourtListAct _activity) {
		activity = _activity;
		// The inflater is fetched once here and reused for every new row.
		inflater = activity.getLayoutInflater();
	}

	public CourtInfo getItemAt(int position) {
		return activity.courat.get(position);
	}

	@Override
	public int getCount() {
		return activity.courat.size();
	}

	@Override
	public Object getItem(int position) {
		return  getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourtInfo court = getItemAt(position);

		if (convertView == null) {
			// A new row is inflated only when there is no recycled row to reuse.
			convertView = inflater.inflate(R.layout.court_list_item, null);
		}

		((TextView) ViewUtil.findView(convertView, R.id.court_list_item_name))
				.setText(court.getName());
		((TextView) ViewUtil.findView(convertView,
				R.id.court_list_item_addressStr)).setText(court
				.getAddressStr());

		ImageView pic = (ImageView) ViewUtil.findView(convertView,
				R.id.court_list_item_img);

		// The URL is trimmed before loading, so " a/b.png " loads "a/b.png". A null or empty URL
		// takes the else branch.
		if (!TextUtils.isEmpty(court.getLogo_url())) {
			ImageLoader.getInstance().displayImage(court.getLogo_url().trim(), pic,
					AppConfig.avatarOptions);
		} else {
			// Cancelling first stops an earlier load on this recycled ImageView from drawing a
			// previous court's logo after the image is cleared.
			ImageLoader.getInstance().cancelDisplayTask(pic);
			pic.setImageDrawable(null);
		}

		// The background drawable is set on every row, whether or not a logo loads over it.
		pic.setBackgroundResource(R.drawable.chart_1);

		return convertView;
	}

}
