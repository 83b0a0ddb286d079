/*
 * Feeds an expandable list with one group per circle in the activity's circles list and one child
 * per member of that circle. Members are looked up through circlesById by the group's circle id,
 * so the list sets the group order while the map supplies the member maps that hold each hasPick
 * flag. Child rows show an avatar, a nickname and a checkbox drawn from that flag; group rows show
 * a logo, a name, a member count and an arrow that follows the expanded state. Rows reuse
 * convertView when one is passed in.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.circle.vo.CircleInfo;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.RoundNetworkImageView;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class InviteExpandableAdapter extends BaseExpandableListAdapter {
    final InviteTennisAct act;

    InviteExpandableAdapter(InviteTennisAct act) {
        this.act = act;
    }

    public CircleInfo getCircle(int groupPosition) {
        return act.circles.get(groupPosition);
    }

    /**
     * Expects circlesById to hold an entry for the group's circle id; the member map returned is
     * the stored object, so edits to it change what this adapter and the submit handler see.
     */
    public HashMap<String, String> getMember(int groupPosition, int childPosition) {
        CircleInfo info = act.circlesById.get(getCircle(groupPosition).getCircle_id());
        return info.getMember_list().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getMember(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChlid, View convertView, ViewGroup parent) {
        HashMap<String, String> member = getMember(groupPosition, childPosition);

        if (convertView == null) {
            convertView = act.getLayoutInflater().inflate(R.layout.invite_tennis_child_item, null);
        }

        UserImageWithLevelView icon = ViewUtil.findView(convertView, R.id.my_circle_member_icon);
        TextView nameView = ViewUtil.findView(convertView, R.id.my_circle_member_name);
        ImageView checkBox = ViewUtil.findView(convertView, R.id.my_circle_member_indicator);

        // Gives a member without a flag an explicit false, so the stored map has a hasPick entry
        // once the row has been shown.
        if (member.get("hasPick") == null) {
            member.put("hasPick", String.valueOf(false));
        }

        if (Boolean.valueOf(member.get("hasPick"))) {
            checkBox.setImageResource(R.drawable.checkbox_on);
        }
        else {
            checkBox.setImageResource(R.drawable.checkbox_off);
        }

        icon.setUser(member);

        nameView.setText(member.get("nickname"));


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts members from the same circlesById entry that getMember reads, so child positions
        // stay within that list.
        return act.circlesById.get(getCircle(groupPosition).getCircle_id()).getMember_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getCircle(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return act.circles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CircleInfo info = getCircle(groupPosition);

        if (convertView == null) {
            convertView = act.getLayoutInflater().inflate(R.layout.invite_tennis_item, null);
        }

        RoundNetworkImageView logo = ViewUtil.findView(convertView, R.id.my_circle_icon);
        TextView nameView = ViewUtil.findView(convertView, R.id.my_circle_name);
        TextView memberNumberView = ViewUtil.findView(convertView, R.id.my_circle_member_number);
        ImageView dropDownView = ViewUtil.findView(convertView, R.id.my_circle_dropdown);

        // The arrow image is set from isExpanded on every bind, so a reused row never keeps
        // another group's arrow.
        if (isExpanded) {
            dropDownView.setImageResource(R.drawable.invite_icon_3);
        }
        else {
            dropDownView.setImageResource(R.drawable.circle_more_icon);
        }

        if (info != null) {

            logo.load(info.getLogo_url(), info.getLocal_pic_name(), R.drawable.default_circle_logo);

            if (info.getName() != null) {
                nameView.setText(info.getName());
            }
            else {
                // When a circle has no name, a fixed default label is shown.
                nameView.setText("默认");
            }

            // Builds the member count text by wrapping getMemberCount in full-width brackets
            // followed by a fixed suffix.
            memberNumberView.setText("（"+info.getMemberCount()+"人）");
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
