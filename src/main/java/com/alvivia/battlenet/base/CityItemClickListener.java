/*
 * Handles a tap on a city row by reading the City that CityAdapter stored in the view's tag and
 * handing it to the activity's selectCity.
 */
package com.alvivia.battlenet.base;

import android.view.View;

import com.alvivia.battlenet.base.vo.City;

class CityItemClickListener implements View.OnClickListener {
    final CityAdapter adapter;


    CityItemClickListener(CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        City city = (City) v.getTag();
        adapter.activity.selectCity(city);
    }
}
