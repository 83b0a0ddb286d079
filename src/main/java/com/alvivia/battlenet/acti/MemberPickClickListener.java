/*
 * Returns the tapped row's member map, read from the tag the adapter set, to the picker screen
 * through returnSelectedMember.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

import java.util.HashMap;

class MemberPickClickListener implements View.OnClickListener {
    MemberPickAdapter adapter;

    MemberPickClickListener(MemberPickAdapter memberPickAdapter) {
        adapter = memberPickAdapter;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> item = (HashMap<String, String>) v.getTag();
        adapter.activity.returnSelectedMember(item);
    }
}
