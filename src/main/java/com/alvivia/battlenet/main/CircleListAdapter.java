/*
 * Lists the activity's circleItems as rows showing a round logo, the name with member count, and
 * the admin name. A row's comment tag is visible only when UserManager's need-show map holds true
 * for that circle id. In that case the tag carries the id, and one shared
 * CircleDetailClickListener handles taps on it.
 */
package com.alvivia.battlenet.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.UserManager;
import com.alvivia.battlenet.base.AppConfig;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

class CircleListAdapter extends BaseAdapter {

	final MainActivity activity;

	CircleListAdapter(MainActivity activity) {
		this.activity = activity;
		// One listener serves every row because each circle id travels in its tag view's tag
		// rather than in the listener.
		clickListener = new CircleDetailClickListener(this);
	}

	View.OnClickListener clickListener;

	public CircleInfo getCircleInfo(int position) {
		return activity.circleItems.get(position);
	}

	@Override
	public int getCount() {
		return activity.circleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return getCircleInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CircleInfo circleInfo = getCircleInfo(position);
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.circle_my_circle_detail_list_item, null);
		}
		final RoundNetworkImageView pic = (RoundNetworkImageView) ViewUtil.findView(view, R.id.circle_detail_icon);
		TextView name = (TextView) ViewUtil.findView(view, R.id.circle_detail_name);
		TextView adminID = (TextView) ViewUtil.findView(view, R.id.circle_detail_admin_id);
		ImageView hasComment = (ImageView) ViewUtil.findView(view, R.id.circle_detail_comment_tag);
		if (circleInfo != null) {
			pic.loadImage(circleInfo.getLogo_url(), circleInfo.getLocal_pic_name(), R.drawable.default_circle_logo, AppConfig.circleLogoOptions);
			if (circleInfo.getName() != null) {
				// A circle named "A" with 12 members shows "A（12人）", using full-width parentheses.
				name.setText(circleInfo.getName() + "（" + circleInfo.getMemberCount() + "人）");
			} else {
				// Fixed fallback texts fill the name and admin lines when the circle lacks those
				// values.
				name.setText("默认球会名");
			}
			if (circleInfo.getAdmin_name() != null) {
				adminID.setText("召集人：" + circleInfo.getAdmin_name());
			} else {
				adminID.setText("默认管理员的名字");
			}
			if (UserManager.getCircleNeedShowMap().containsKey(circleInfo.getCircle_id())) {
				// The need-show map returns plain objects, so the value is cast to Boolean before
				// the test.
				Boolean hasNew = (Boolean) UserManager.getCircleNeedShowMap().get(circleInfo.getCircle_id());
				if (hasNew) {
					hasComment.setVisibility(View.VISIBLE);
					hasComment.setTag(R.string.specific_tag_1, circleInfo.getCircle_id());
					hasComment.setOnClickListener(clickListener);
				} else {

					// Setting GONE in both else branches stops a recycled row from still showing a
					// previous circle's tag.
					hasComment.setVisibility(View.GONE);
				}
			} else {
				hasComment.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
