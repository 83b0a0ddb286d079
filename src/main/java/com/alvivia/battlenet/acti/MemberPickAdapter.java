/*
 * Adapter for the member picker list: each row is a TextView showing a member's name from the
 * picker screen's members list. Each row gets its member map as a tag and a
 * MemberPickClickListener, so a tap hands that map back to the screen through
 * returnSelectedMember.
 */
package com.alvivia.battlenet.acti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.HashMap;

class MemberPickAdapter extends BaseAdapter {
    MemberListPickAct activity;
    /**
     * Holds the row most recently bound by getView.
     */
    TextView currentItemView;

    MemberPickAdapter(MemberListPickAct memberListPickAct) {
        activity = memberListPickAct;
    }

    public HashMap<String, String> getItemData(int position) {
        return activity.members.get(position);
    }

    @Override
    public int getCount() {
        return activity.members.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemData(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HashMap<String, String> item = getItemData(position);

        View current = view;
        if (current == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            current = inflater.inflate(R.layout.member_pick_item, null);
        }

        // Tag and listener are set on every bind, because a recycled row may still carry another
        // position's member.
        current.setTag(activity.members.get(position));
        current.setOnClickListener(new MemberPickClickListener(this));

        currentItemView = (TextView) current;
        // name wins over nickname; a map with neither is logged and the picker screen is finished,
        // and the row keeps its old text.
        if (item.containsKey("name")) {
            currentItemView.setText(item.get("name"));
        } else if (item.containsKey("nickname")) {
            currentItemView.setText(item.get("nickname"));
        } else {
            LogUtil.errorTagged("key get error", item.toString());
            activity.finish();
        }

        return current;
    }
}
