/*
 * Forwards the tapped row position to selectPartner; PickPartnerAdapter maps positions one to one
 * onto the activity's partners list.
 */
package com.alvivia.battlenet.user;

import android.view.View;
import android.widget.AdapterView;

class PickPartnerItemClickListener implements AdapterView.OnItemClickListener {

    private final PickPartnerAct_ activity;

    PickPartnerItemClickListener(PickPartnerAct_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectPartner(position);
    }

}
