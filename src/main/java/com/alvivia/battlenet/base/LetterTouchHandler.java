/*
 * Scrolls the grouped city list to a picked letter's section.
 */
package com.alvivia.battlenet.base;

import com.alvivia.battlenet.widget.LetterChangeListener;

class LetterTouchHandler implements LetterChangeListener {
    final CityPickAct activity;

    LetterTouchHandler(CityPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStringPicked(String s) {
        int position = 0;
        for (int i = 0; i < activity.initials.size(); i++) {
            if (activity.getInitial(i).compareTo(s) < 0) {
                // Each earlier section adds its city count plus one row; with sections A of 3 and
                // B of 2, picking C gives 4 + 3 = 7. The loop assumes initials ascend.
                position += activity.citiesByInitial.get(activity.getInitial(i)).size() + 1;
            } else {
                break;
            }
        }
        activity.cityListView.setSelection(position);
    }
}
