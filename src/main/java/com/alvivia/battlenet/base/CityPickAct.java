/*
 * Lets the user pick a city from a list grouped by initial, with a letter strip to jump to a group
 * and a search box that swaps in a flat list of matches. setupList must run after the views are
 * bound; it indexes the loaded cities by initial, builds one adapter per initial, and attaches the
 * letter and search listeners. Picking a city returns it as the activity result and closes the
 * screen.
 */
package com.alvivia.battlenet.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.DialogUtils;
import com.alvivia.battlenet.widget.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityPickAct extends Activity {
    MyLetterListView letterListView;
    ListView cityListView;
    EditText keywordEdit;
    CityAdapter searchAdapter;
    SectionedListAdapter sectionAdapter;
    /**
     * Shared scratch list that CityTextWatcher clears and refills with search matches on each
     * edit.
     */
    ArrayList<City> cities = new ArrayList<City>();

    List<String> initials = new ArrayList<String>();
    HashMap<String, ArrayList<City>> citiesByInitial = new HashMap();
    private Map<String, List<String>> namesByInitial = new HashMap();

    void selectCity(City city) {
        Intent data = new Intent();
        // The caller reads the picked city from the CITY_PICKED extra; finish below plays the
        // slide-down transition.
        data.putExtra("CITY_PICKED", city);
        setResult(RESULT_OK, data);
        DialogUtils.showToast(city.getName());
        finish();
    }

    final String getInitial(int section) {
        return initials.get(section);
    }

    void setupList() {
        buildIndex();
        searchAdapter = new CityAdapter(this, CityDataManager.getInstance().getCities());
        sectionAdapter = new SectionedListAdapter(this, this);

        for (int i = 0; i < initials.size(); i++) {
            CityAdapter adapter = new CityAdapter(this, citiesByInitial.get(getInitial(i)));
            sectionAdapter.addSection(initials.get(i), adapter);

        }
        cityListView.setAdapter(sectionAdapter);
        letterListView.setOnTouchingLetterChangedListener(new LetterTouchHandler(this));

        addSearchListener();

    }

    void showCityAt(int position) {
        City city = searchAdapter.getCity(position);
        DialogUtils.showToast(city.getName());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.push_down_out);
    }


    private void addSearchListener() {
        keywordEdit.addTextChangedListener(new CityTextWatcher(this));
    }


    /*
    * Build index of initials
    * */
    private void buildIndex() {
        for (City city : CityDataManager.getInstance().getCities()) {
            // Groups by the uppercased first character, so an initial of "bj" lands under "B";
            // sections appear in the order their first city occurs in the sorted list.
            String in = city.getInitial().substring(0, 1).toUpperCase();
            if (!initials.contains(in)) {
                initials.add(in);
                citiesByInitial.put(in, new ArrayList<City>());
                namesByInitial.put(in, new ArrayList<String>());
            }
            citiesByInitial.get(in).add(city);
            namesByInitial.get(in).add(city.getName());
        }
    }
}
