/*
 * Lists the member maps in a UserGroupView's alMemberData, one row per map. Each row shows the
 * map's nickname, an avatar that falls back to default_user_avator, and a check state taken from
 * its signed_in entry. Rows are inflated from user_group_item only when no convertView is given,
 * and are reused otherwise.
 */
package com.alvivia.battlenet.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;

import java.util.HashMap;

class UserGroupAdapter extends BaseAdapter {
    final UserGroupView userGroupView;

    UserGroupAdapter(UserGroupView view) {
        userGroupView = view;
    }

    /**
     * Reads straight from the view's shared list, so getCount and getView always reflect its
     * current contents.
     */
    public HashMap<String, String> getUserInfo(int index) {
        return userGroupView.alMemberData.get(index);
    }

    @Override
    public int getCount() {
        return userGroupView.alMemberData.size();
    }

    @Override
    public Object getItem(int position) {
        return getUserInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> userinfo = getUserInfo(position);
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied.
            convertView = LayoutInflater.from(userGroupView.getContext()).inflate(
                    R.layout.user_group_item, null);
        }
        UserImageWithLevelView imgImageView = (UserImageWithLevelView) ViewUtil
                .findView(convertView, R.id.user_group_item_img);
        TextView textView = (TextView) ViewUtil.findView(convertView,
                R.id.user_group_item_name);
        textView.setText(userinfo.get("nickname"));
        imgImageView.setUserWithDefault(userinfo,
                R.drawable.default_user_avator);
        // The whole map becomes the avatar's tag, so code holding that view can read the row's
        // data back.
        imgImageView.setTag(userinfo);
        // When "signed_in" is absent the check is cleared; any value other than "1" clears
        // the check.
        if (userinfo.get("signed_in") != null) {
            imgImageView.setChecked("1".equals(userinfo
                    .get("signed_in")));
        } else {
            imgImageView.setChecked(false);
        }
        return convertView;
    }
}
