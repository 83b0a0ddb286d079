/*
 * Click handler on a PK message view that removes the view from the host activity's messageViews,
 * refreshes the top adapter and opens the PK list for the loaded detail's activity id.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.acti.vo.PKDetailInfo;

class PKMessageClickListener implements View.OnClickListener {

    private final PKMessageLoadListener host;
    private final PKDetailInfo info;

    PKMessageClickListener(PKMessageLoadListener l, PKDetailInfo i) {
        this.host = l;
        this.info = i;
    }

    @Override
    public void onClick(View v) {
        host.activity.messageViews.remove(v);
        host.activity.actiTopAdapterInstance.notifyDataSetChanged();

        host.activity.openPkList(info.getActivity_id());
    }
}
