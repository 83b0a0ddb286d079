/*
 * Closes the given dialog without calling filterList, so flag changes made in the dialog are not
 * yet applied to the list.
 */
package com.alvivia.battlenet.circle;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final CircleSearchList list;
    final Dialog dialog;

    DialogDismissClickListener(CircleSearchList list, Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
