/*
 * Feeds a horizontal calendar strip from the activity's dateItems list, where each day is a string
 * map of labels, a date tag, three flag switches and a picked switch, and a switch is on only when
 * it equals "Y". Each cell is one seventh of the screen wide. Rendering today's cell stores its
 * position in activity.pickedIndex. The first time it is rendered, the cell is also copied as a
 * bitmap into indicatorView and dataLoaded is set.
 */
package com.alvivia.battlenet.main;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.LogUtil;
import com.alvivia.battlenet.utils.ViewUtil;

import it.sephiroth.android.library.widget.AbsHListView;

import java.util.HashMap;

class CalendarAdapter extends BaseAdapter {

	final MainActivity activity;

	CalendarAdapter(MainActivity activity) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
	}

	/**
	 * Today's tag in yyyy-MM-dd form, fixed when the adapter is built; a cell counts as today only
	 * when its "tagStr" value equals this exactly.
	 */
	String dateString = DateUtils.format(DateUtils.now(), "yyyy-MM-dd");
	LayoutInflater inflater;

	public HashMap<String, String> getDayMap(int position) {
		return activity.dateItems.get(position);
	}

	@Override
	public int getCount() {
		return activity.dateItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getDayMap(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HashMap<String, String> dayMap = getDayMap(position);
		View view = convertView;
		if (view == null) {
			// This uses integer division, so on a 1080-pixel-wide screen each new cell is 154
			// pixels wide and seven cells fill 1078 pixels.
			AbsHListView.LayoutParams params = new AbsHListView.LayoutParams(activity.screenWidth / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
			view = inflater.inflate(R.layout.calendar_item2, null);
			view.setLayoutParams(params);
		}
		TextView textView1 = (TextView) ViewUtil.findView(view, R.id.calendar_item_week);
		TextView textView2 = (TextView) ViewUtil.findView(view, R.id.calendar_item_date);

		ImageView flag1 = (ImageView) ViewUtil.findView(view, R.id.calendar_item_flag1);
		ImageView flag2 = (ImageView) ViewUtil.findView(view, R.id.calendar_item_flag2);
		ImageView flag3 = (ImageView) ViewUtil.findView(view, R.id.calendar_item_flag3);

		// Each day map must hold flag1Show, flag2Show, flag3Show and hasPick; a missing key yields
		// null, and the equals call on it throws NullPointerException.
		flag1.setVisibility(dayMap.get("flag1Show").equals("Y") ? View.VISIBLE : View.GONE);
		flag2.setVisibility(dayMap.get("flag2Show").equals("Y") ? View.VISIBLE : View.GONE);
		flag3.setVisibility(dayMap.get("flag3Show").equals("Y") ? View.VISIBLE : View.GONE);

		if (dateString.equals(dayMap.get("tagStr"))) {
			textView2.setText("今天");
			textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			activity.pickedIndex = position;
			view.setBackgroundResource(R.color.green_20);
			// Capture today's cell once as the indicator image
			if (!activity.dataLoaded) {
				view.setDrawingCacheEnabled(true);
				try {
					// The cached bitmap is copied because the view owns and may rebuild its
					// drawing cache. A failure is only logged and leaves dataLoaded false, so the
					// next render of today tries again.
					Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
					activity.indicatorView.setImageBitmap(bitmap);
					activity.dataLoaded = true;
				} catch (Exception e) {
					LogUtil.logThrowable(e);
				}
			}
		} else {
			// Both branches set the text size, text and background, so a recycled cell that last
			// showed today is fully reset.
			textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView2.setText(dayMap.get("dateStr"));
			view.setBackgroundColor(activity.getResources().getColor(R.color.white));
		}
		textView1.setText(dayMap.get("weekStr"));
		String hasPick = dayMap.get("hasPick");
		if (hasPick.equals("Y")) {
			textView2.setBackgroundResource(R.drawable.bg_circle_green);
			textView2.setTextColor(activity.getResources().getColor(R.color.white));
		} else {
			textView2.setBackgroundResource(R.color.transparent);
			textView2.setTextColor(activity.getResources().getColor(R.color.gray_1));
		}
		return view;
	}
}
