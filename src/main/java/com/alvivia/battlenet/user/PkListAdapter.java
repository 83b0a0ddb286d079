/*
 * Adapter for PK match records held in its own public pkItems list, which callers fill before
 * refreshing. Each row shows a date header when the date changes from the row above, the first
 * set's score coloured by which side is ahead, and one or two players per side with names and
 * avatars. Rows are recycled, so each visibility is set again on every call.
 */
package com.alvivia.battlenet.user;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.utils.DateUtils;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.ArrayList;

public class PkListAdapter extends BaseAdapter {
    /**
     * Filled from outside, as MyPkListResponseListener does; order matters because date headers
     * compare neighbouring items.
     */
    public ArrayList<PKItemInfo> pkItems = new ArrayList<PKItemInfo>();

    LayoutInflater inflater;

    public PkListAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    public PKItemInfo getPkItemAt(int position) {
        return pkItems.get(position);
    }

    @Override
    public int getCount() {
        return pkItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getPkItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PKItemInfo item = getPkItemAt(position);

        if (convertView == null) {
            // Inflated only when there is no recycled row; a reused row keeps its old
            // visibilities, which both branches below reset.
            convertView = inflater.inflate(R.layout.my_pk_list_item, null);
        }

        View dateLl = ViewUtil.findView(convertView, R.id.my_pk_list_item_date_ll);
        View player1aLl = ViewUtil.findView(convertView, R.id.my_pk_list_item_play1a_ll);
        View player2aLl = ViewUtil.findView(convertView, R.id.my_pk_list_item_play2a_ll);
        TextView date = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_date);
        TextView score = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_score);
        TextView player1 = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_play1_name);
        TextView player1a = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_play1a_name);
        TextView player2 = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_play2_name);
        TextView player2a = (TextView) ViewUtil.findView(convertView, R.id.my_pk_list_item_play2a_name);

        UserImageWithLevelView player1Img = (UserImageWithLevelView) ViewUtil.findView(convertView,
                R.id.my_pk_list_item_play1_img);
        UserImageWithLevelView player1aImg = (UserImageWithLevelView) ViewUtil.findView(convertView,
                R.id.my_pk_list_item_play1a_img);
        UserImageWithLevelView player2Img = (UserImageWithLevelView) ViewUtil.findView(convertView,
                R.id.my_pk_list_item_play2_img);
        UserImageWithLevelView player2aImg = (UserImageWithLevelView) ViewUtil.findView(convertView,
                R.id.my_pk_list_item_play2a_img);

        // The header shows on the first row and wherever start_time_date differs from the previous
        // item's, so items of one day must sit together to share a header. Example: dates A, A, B
        // give headers on rows 0 and 2 only.
        if (position == 0 || !item.getStart_time_date().equals(pkItems.get(position - 1).getStart_time_date())) {
            dateLl.setVisibility(View.VISIBLE);
            // start_time is multiplied by 1000 before formatting, which treats it as seconds.
            date.setText(DateUtils.format(item.getStart_time() * 1000L, "yyyy-MM-dd"));
        } else {
            dateLl.setVisibility(View.GONE);
        }

        // Only the first entry of set_score_list is read, and its score must be two numbers joined
        // by a colon.
        String scoreString = item.getSet_score_list().get(0).get("score");
        score.setText(item.getSet_score_list().get(0).get("score"));
        String[] scoreParts = scoreString.split(":");
        // compare the two scores as numbers: the longer digit string is the larger score
        int scoreCompare = scoreParts[0].length() != scoreParts[1].length()
                ? scoreParts[0].length() - scoreParts[1].length()
                : scoreParts[0].compareTo(scoreParts[1]);
        // Example: "21:19" has equal lengths, so "21".compareTo("19") is positive and the badge is
        // red; "9:21" gives 1 - 2 = -1 and "21:21" gives 0, both gray.
        if (scoreCompare > 0) {
            score.setBackgroundResource(R.drawable.oval_red_bg);
        } else {
            score.setBackgroundResource(R.drawable.oval_gray_bg);
        }

        player1.setText(item.getPlayer1().get(0).get("name"));
        player2.setText(item.getPlayer2().get(0).get("name"));
        player1Img.setUser(item.getPlayer1().get(0));
        player2Img.setUser(item.getPlayer2().get(0));
        // The first side's size alone decides doubles, and the second side's second entry is then
        // read as well; the singles branch uses INVISIBLE, not GONE, so the second slots keep
        // their space.
        if (item.getPlayer1().size() > 1) {
            player1a.setText(item.getPlayer1().get(1).get("name"));
            player2a.setText(item.getPlayer2().get(1).get("name"));
            player1aImg.setUser(item.getPlayer1().get(1));
            player2aImg.setUser(item.getPlayer2().get(1));
            player1aLl.setVisibility(View.VISIBLE);
            player2aLl.setVisibility(View.VISIBLE);
        } else {
            // 非双打，后面一项占位
            player1aLl.setVisibility(View.INVISIBLE);
            player2aLl.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
