/*
 * List adapter that shows a player ranking kept in the detail screen's eyeList, one row per entry,
 * each with a rank, a portrait, a name, a guessed score and a gained score. The list belongs to
 * the detail screen: PlayerListCallback refills it and calls notifyDataSetChanged, and getCount
 * and getView then read the new rows. Item ids are just positions.
 */
package com.alvivia.battlenet.acti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.utils.ViewUtil;
import com.alvivia.battlenet.widget.UserImageWithLevelView;

import java.util.HashMap;

class EyesightListAdapter extends BaseAdapter {

    MatchDetail activity;

    EyesightListAdapter(MatchDetail activity) {
        this.activity = activity;
    }

    public HashMap getItemData(int position) {
        return activity.eyeList.get(position);
    }

    @Override
    public int getCount() {
        return activity.eyeList.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemData(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HashMap item = getItemData(i);

        View current = view;
        LayoutInflater inflater = activity.getLayoutInflater();
        // A recycled row is reused as it is and only a missing one is inflated, with no parent, so
        // the list supplies the layout params.
        if (current == null) {
            current = inflater.inflate(R.layout.eyesight_list_item, null);
        }

        TextView rank = (TextView) ViewUtil.findView(current, R.id.eye_rank);
        UserImageWithLevelView portrait = (UserImageWithLevelView) ViewUtil.findView(current, R.id.eye_portrait);
        TextView name = (TextView) ViewUtil.findView(current, R.id.eye_name);
        TextView guessScore = (TextView) ViewUtil.findView(current, R.id.eye_guess_score);
        TextView score = (TextView) ViewUtil.findView(current, R.id.eye_score);

        // Rank is the position plus one, so the first row shows 1; the map values below are cast
        // to CharSequence, so each must be a string.
        rank.setText((i + 1) + "");
        portrait.setUserWithDefault(item, R.drawable.default_user_avator);
        name.setText((CharSequence) item.get("player_name"));
        guessScore.setText((CharSequence) item.get("guess_score"));
        score.setText((CharSequence) item.get("score_gained"));

        return current;
    }
}
