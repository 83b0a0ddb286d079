/*
 * Orders cities by their initial strings in natural, case-sensitive String order, so "BJ" sorts
 * before "SH"; CityDataManager uses it to sort the loaded list.
 */
package com.alvivia.battlenet.base;

import com.alvivia.battlenet.base.vo.City;

import java.util.Comparator;

class CityComparator implements Comparator<City> {
    final CityDataManager dataManager;

    CityComparator(CityDataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public int compare(City o1, City o2) {
        return compareByInitial(o1, o2);
    }

    public int compareByInitial(City o1, City o2) {
        return o1.getInitial().compareTo(o2.getInitial());
    }
}
