/*
 * Forwards a tapped list row's position to the city picker's showCityAt; the row id is not used.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.widget.AdapterView;

class CityPickItemClickListener implements AdapterView.OnItemClickListener {
    final CityPickAct_ pickAct;

    CityPickItemClickListener(CityPickAct_ act) {
        pickAct = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        pickAct.showCityAt(position);
    }
}
