/*
 * Copies a filter checkbox's state into list.checkType2 on every change, and the confirm listener
 * then applies it by calling filterList.
 */
package com.alvivia.battlenet.circle;

import android.widget.CompoundButton;

class CircleSearchFilterType2Listener implements CompoundButton.OnCheckedChangeListener {
    final CircleSearchList list;

    CircleSearchFilterType2Listener(CircleSearchList list) {
        this.list = list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        list.checkType2 = isChecked;
    }
}
