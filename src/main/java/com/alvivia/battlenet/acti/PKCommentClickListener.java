/*
 * On tap, opens the comment screen for the tapped match, reading the PKItemInfo that the row
 * stores under btn_info_tag. It builds a topic string from the player names and passes it with the
 * comment type 2, the activity id and the match id as intent extras.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;
import com.alvivia.battlenet.comment.CommentAct_;

import java.util.HashMap;

class PKCommentClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKCommentClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PKItemInfo pkItem = ((PKItemInfo) v.getTag(R.id.btn_info_tag));
        StringBuffer game = new StringBuffer();
        game.append("#");
        // Singles with players A and B give #A VS B#; doubles with A, B against C, D give
        // #（A，B）VS（C，D）#; any other side size gives ##. Only the first side's size is checked, so
        // the second side must have at least as many players.
        if (pkItem.getPlayer1().size() == 1) {
            game.append((String) ((HashMap) pkItem.getPlayer1().get(0)).get("name"));
            game.append(" VS ");
            game.append((String) ((HashMap) pkItem.getPlayer2().get(0)).get("name"));
        } else if (pkItem.getPlayer1().size() == 2) {
            game.append("（");
            game.append((String) ((HashMap) pkItem.getPlayer1().get(0)).get("name"));
            game.append("，");
            game.append((String) ((HashMap) pkItem.getPlayer1().get(1)).get("name"));
            game.append("）");
            game.append("VS");
            game.append("（");
            game.append((String) ((HashMap) pkItem.getPlayer2().get(0)).get("name"));
            game.append("，");
            game.append((String) ((HashMap) pkItem.getPlayer2().get(1)).get("name"));
            game.append("）");
        }
        game.append("#");

        Intent i = new Intent(activity, CommentAct_.class);
        i.putExtra("COMMENT_TYPE", 2);
        i.putExtra("ACTI_ID", activity.actiId);
        i.putExtra("PK_ID", pkItem.getId());
        i.putExtra("COMMENT_MATCH_PALYER", game.toString());

        activity.startActivity(i);
    }

}
