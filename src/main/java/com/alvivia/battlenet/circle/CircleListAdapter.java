/*
 * Adapts the activity's shared circles list into list rows, reading that list on every call so the
 * rows follow whatever the response callback last loaded. Each row shows the logo, the name with
 * its member count, and the admin name. A null name or admin name falls back to fixed text.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;

class CircleListAdapter extends BaseAdapter {

    final CircleListAct activity;

    CircleListAdapter(CircleListAct activity) {
        this.activity = activity;
    }

    /**
     * Reads straight from the activity's list, so position must be below its size or get throws
     * IndexOutOfBoundsException.
     */
    public CircleInfo getCircleInfo(int position) {
        return activity.circles.get(position);
    }

    @Override
    public int getCount() {
        return activity.circles.size();
    }

    @Override
    public Object getItem(int position) {
        return getCircleInfo(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across list reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleInfo info = getCircleInfo(position);
        // A recycled row is reused as-is, and only a null convertView inflates a new layout; the
        // fields below are rewritten only when info is non-null.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.circle_my_circle_detail_list_item, null);
        }

        RoundNetworkImageView logo = (RoundNetworkImageView) ViewUtil.findView(convertView,R.id.circle_detail_icon);
        TextView name = (TextView) ViewUtil.findView(convertView, R.id.circle_detail_name);
        TextView adminName = (TextView) ViewUtil.findView(convertView, R.id.circle_detail_admin_id);

        if (info != null) {
            logo.loadImage(info.getLogo_url(), info.getLocal_pic_name(), R.drawable.default_circle_logo);
            // Shows the circle name followed by the member count in full-width brackets, so a
            // circle with 12 members ends in （12人）.
            if (info.getName() != null)
                name.setText(info.getName() + "（" + info.getMemberCount() + "人）");
            else
                name.setText("默认球会名");

            if (info.getAdmin_name() != null)
                adminName.setText("召集人：" + info.getAdmin_name());
            else
                adminName.setText("默认管理员的名字");
        }

        return convertView;
    }
}
