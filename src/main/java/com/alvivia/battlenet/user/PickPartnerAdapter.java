/*
 * List adapter for the partner picker that reads straight from the activity's partners list
 * instead of keeping its own copy, so items added there show up after notifyDataSetChanged. Each
 * row shows the partner's nickname and avatar, both taken from the partner_info map.
 */
package com.alvivia.battlenet.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.user.vo.PartnerInfo;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

class PickPartnerAdapter extends BaseAdapter {

    private final PickPartnerAct activity;

    LayoutInflater inflater;

    PickPartnerAdapter(PickPartnerAct activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    public PartnerInfo getPartnerAt(int position) {
        return activity.partners.get(position);
    }

    @Override
    public int getCount() {
        return activity.partners.size();
    }

    @Override
    public Object getItem(int position) {
        return getPartnerAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PartnerInfo partnerInfo = getPartnerAt(position);

        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; a reused row has its name,
            // avatar and tag overwritten below.
            convertView = inflater.inflate(R.layout.user_group_item, null);
        }

        UserImageWithLevelView imgView = (UserImageWithLevelView) ViewUtil.findView(convertView,
                R.id.user_group_item_img);
        TextView nickname = (TextView) ViewUtil.findView(convertView, R.id.user_group_item_name);

        nickname.setText((CharSequence) partnerInfo.getPartner_info().get("nickname"));
        imgView.setUserWithDefault(partnerInfo.getPartner_info(), R.drawable.default_user_avator);
        // The partner object rides on the image view's tag, so code holding that view can get the
        // partner back.
        imgView.setTag(partnerInfo);

        return convertView;
    }

}
