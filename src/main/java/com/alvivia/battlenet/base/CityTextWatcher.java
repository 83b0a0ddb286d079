/*
 * Filters cities as the search text changes and switches the picker's list between a flat result
 * list and the grouped view.
 */
package com.alvivia.battlenet.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alvivia.battlenet.base.vo.City;

class CityTextWatcher implements TextWatcher {
    final CityPickAct activity;

    CityTextWatcher(CityPickAct activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int
            after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.cities.clear();
        String keyword = s.toString();
        if (!TextUtils.isEmpty(keyword)) {
            for (City city : CityDataManager.getInstance().getCities()) {
                // A city matches if its name contains the text as typed, or its initial or pinyin
                // starts with the uppercased text; typing "sh" tests the prefix "SH", so those
                // prefix checks only succeed against uppercase stored text.
                if (city.getName().indexOf(keyword) > -1 || (city.getInitial() != null && city
                        .getInitial().startsWith(keyword.toUpperCase())) || (city
                        .getPinyin() != null && city
                        .getPinyin().startsWith(keyword.toUpperCase()))) {
                    if (!activity.cities.contains(city))
                        activity.cities.add(city);

                }
            }
            activity.searchAdapter = new CityAdapter(activity, activity.cities);
            activity.cityListView.setAdapter(activity.searchAdapter);
        } else {
            // Empty text restores the grouped list; searchAdapter keeps the last results.
            activity.cityListView.setAdapter(activity.sectionAdapter);
        }
    }
}
