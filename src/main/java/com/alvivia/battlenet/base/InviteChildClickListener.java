/*
 * Toggles whether a circle member is picked when their row is tapped, storing the choice in the
 * member's map and switching the row's checkbox image.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alvivia.badminton.R;

import java.util.HashMap;

class InviteChildClickListener implements ExpandableListView.OnChildClickListener {
    final InviteTennisAct act;

    InviteChildClickListener(InviteTennisAct act) {
        this.act = act;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        ImageView checkBox = (ImageView)view.findViewById(R.id.my_circle_member_indicator);
        HashMap<String, String> member = act.circleAdapter.getMember(groupPosition, childPosition);
        // Boolean.valueOf reads null, or any text other than true, as false, so a member with no
        // flag becomes picked on the first tap.
        boolean hasPick = !Boolean.valueOf(member.get("hasPick"));

        member.put("hasPick", String.valueOf(hasPick));
        if (hasPick) {
            checkBox.setImageResource(R.drawable.checkbox_on);
        }
        else {
            checkBox.setImageResource(R.drawable.checkbox_off);
        }
        return true;
    }
}
