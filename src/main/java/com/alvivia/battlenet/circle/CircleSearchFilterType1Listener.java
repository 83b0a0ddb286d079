/*
 * Copies a filter checkbox's state into list.checkType1 on every change, and the confirm listener
 * then applies it by calling filterList.
 */
package com.alvivia.battlenet.circle;

import android.widget.CompoundButton;

class CircleSearchFilterType1Listener implements CompoundButton.OnCheckedChangeListener {
    final CircleSearchList list;

    CircleSearchFilterType1Listener(CircleSearchList list) {
        this.list = list;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        list.checkType1 = isChecked;
    }
}
