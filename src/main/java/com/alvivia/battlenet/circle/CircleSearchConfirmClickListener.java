/*
 * Confirms the search filter dialog: it closes the dialog, logs both filter flags, then asks the
 * list to reapply its filter.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;

import com.alvivia.battlenet.utils.LogUtil;

class CircleSearchConfirmClickListener implements View.OnClickListener {
    final CircleSearchList list;
    final Dialog dialog;

    CircleSearchConfirmClickListener(CircleSearchList list, Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        LogUtil.debug(list.checkType1 + "");
        LogUtil.debug(list.checkType2 + "");

        // filterList runs after the dismiss and sees the checkType1 and checkType2 values that the
        // checkbox listeners set while the dialog was open.
        list.filterList();
    }
}
