/*
 * Click handler that sets the listener's ActiMessage to read state 0 and saves it through the DAO,
 * then opens the detail for the ActiDetailInfo in the clicked view's tag, if there is one.
 */
package com.alvivia.battlenet.main;

import android.view.View;

import com.alvivia.battlenet.DatabaseHelper;
import com.alvivia.battlenet.acti.vo.ActiDetailInfo;

import java.sql.SQLException;

class MessageReadClickListener implements View.OnClickListener {
    final ActiDetailListener item;

    MessageReadClickListener(ActiDetailListener item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.message.setReadState(0);
        // A failed database update is only logged, and the click still goes on to open the detail.
        try {
            DatabaseHelper.getInstance(item.activity).getActiMessageDao().update(item.message);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The tag must be an ActiDetailInfo or null, because any other type makes this cast throw.
        ActiDetailInfo temp = (ActiDetailInfo) view.getTag();
        if (temp != null) {
            item.activity.messageViews.remove(view);
            item.activity.actiTopAdapterInstance.notifyDataSetChanged();
            item.activity.openActiDetail(temp.getActivity_id());
        }
    }
}
