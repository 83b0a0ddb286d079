/*
 * Click handler for a message view that opens the detail screen for the captured activity's id,
 * then drops the clicked view from messageViews and refreshes the top adapter.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

class ActiDetailClickListener implements View.OnClickListener {
    private final ActiDetailInfo info;
    private final MainActivity activity;

    ActiDetailClickListener(MainActivity activity, ActiDetailInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        activity.openActiDetail(info.getActivity_id());
        activity.messageViews.remove(v);

        activity.actiTopAdapterInstance.notifyDataSetChanged();
    }
}
