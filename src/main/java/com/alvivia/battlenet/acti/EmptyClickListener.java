/*
 * Click listener whose onClick is empty, so a tap on its view has no effect.
 */
package com.alvivia.battlenet.acti;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    PKListAct2 activity;

    EmptyClickListener(PKListAct2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
