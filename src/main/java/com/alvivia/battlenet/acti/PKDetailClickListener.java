/*
 * On tap, opens the match detail screen for the tapped match, passing the id of the PKItemInfo
 * that the view holds under btn_info_tag as the PK_ID extra.
 */
package com.alvivia.battlenet.acti;

import android.content.Intent;
import android.view.View;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.acti.vo.PKItemInfo;

class PKDetailClickListener implements View.OnClickListener {
    PKListAct2 activity;

    PKDetailClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MatchDetail_.class);
        i.putExtra("PK_ID", ((PKItemInfo) v.getTag(R.id.btn_info_tag)).getId());
        activity.startActivity(i);
    }
}
