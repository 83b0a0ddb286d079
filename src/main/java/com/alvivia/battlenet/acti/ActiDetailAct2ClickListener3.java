/*
 * Click handler that only calls ActiDetailAct2_.onPkClick and ignores the clicked view.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class ActiDetailAct2ClickListener3 implements View.OnClickListener {

    final ActiDetailAct2_ activity;

    ActiDetailAct2ClickListener3(ActiDetailAct2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onPkClick();
    }
}
