/*
 * Click handler that ignores the clicked view and asks the data activity for a share preview.
 */
package com.alvivia.battlenet.user;

import android.view.View;

class MyDataClickListener implements View.OnClickListener {
    final MyDataAct activity;

    MyDataClickListener(MyDataAct myDataAct) {
        this.activity = myDataAct;
    }

    @Override
    public void onClick(View view) {
        this.activity.sharePreview();
    }
}
