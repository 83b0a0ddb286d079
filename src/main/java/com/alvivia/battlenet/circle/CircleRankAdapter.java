/*
 * Renders ranking rows from a list of string maps, one map per entry, into the circle rank item
 * layout. statType picks which statistic appears in the tip text. Whether a second player's name
 * is present switches a row between doubles and singles display. The results list is filled by the
 * list response callback, which appends to it and then notifies this adapter.
 */
package com.alvivia.battlenet.circle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;
import java.util.HashMap;

class CircleRankAdapter extends BaseAdapter {
    /**
     * Selects the stat format: 0 to 2 show wins and a percentage, and 3 shows the raw score. Any
     * other value leaves the tip text as it was in the recycled view.
     */
    public int statType = 0;
    /**
     * Public so the list response callback can append to it directly, and getCount reads its size.
     */
    public ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();
    final CircleRankAct activity;

    CircleRankAdapter(CircleRankAct activity) {
        this.activity = activity;
    }

    public HashMap<String, String> getRankItem(int position) {
        return results.get(position);
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return getRankItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HashMap<String, String> info = getRankItem(position);
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.circle_rank_item, null);
        }

        TextView rankText = (TextView) ViewUtil.findView(convertView, R.id.circlerank_rank);
        UserImageWithLevelView player1 = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.circlerank_portrait_1);
        UserImageWithLevelView player2 = (UserImageWithLevelView) ViewUtil.findView(convertView, R.id.circlerank_portrait_2);
        View player2LL = ViewUtil.findView(convertView, R.id.circlerank_ll_2);

        TextView nameText1 = (TextView) ViewUtil.findView(convertView, R.id.circlerank_name_1);
        TextView nameText2 = (TextView) ViewUtil.findView(convertView, R.id.circlerank_name_2);
        TextView statText = (TextView) ViewUtil.findView(convertView, R.id.circlerank_tip);

        // For types 0 to 2 the ratio string is parsed as a double, scaled by 100 and truncated, so
        // win_count 7 with win_ratio 0.635 shows 7/63%. A missing win_ratio makes Double.valueOf
        // throw.
        switch (statType) {
            case 0:
                statText.setText(info.get("win_count") + "/" + ((int) (Double.valueOf(info.get("win_ratio")) * 100)) + "%");
                break;
            case 1:
                statText.setText(info.get("win_count") + "/" + ((int) (Double.valueOf(info.get("win_ratio")) * 100)) + "%");
                break;
            case 2:
                statText.setText(info.get("win_count") + "/" + ((int) (Double.valueOf(info.get("win_ratio")) * 100)) + "%");
                break;
            case 3:
                statText.setText(info.get("score"));
                break;

        }


        rankText.setText(info.get("rank"));

        // Ranks 1 to 3 are coloured red and all others gray. The check is a string comparison, so
        // a map without a rank key throws NullPointerException here.
        if (info.get("rank").equals("1") || info.get("rank").equals("2") || info.get("rank").equals("3")) {
            rankText.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            rankText.setTextColor(activity.getResources().getColor(R.color.gray));
        }

        // A non-null player2_name marks a doubles entry, and both names and avatars are filled
        // from the player1_ and player2_ keys. Otherwise the second block is hidden, player_name
        // is shown, and the whole map goes to setUser.
        if (info.get("player2_name") != null) {
            player2LL.setVisibility(View.VISIBLE);
            nameText1.setText(info.get("player1_name"));
            nameText2.setText(info.get("player2_name"));
            player1.setMiniAvatarWithPlaceHolder(info.get("player1_image_url"), info.get("player1_local_pic_name"), R.drawable.default_user_avator, -1);
            player2.setMiniAvatarWithPlaceHolder(info.get("player2_image_url"), info.get("player2_local_pic_name"), R.drawable.default_user_avator, -1);
        } else {
            player2LL.setVisibility(View.GONE);
            nameText1.setText(info.get("player_name"));
            player1.setUser(info);
        }

        return convertView;
    }
}
