/*
 * Supplies city rows to a list, showing each city's name and forwarding taps to the picking
 * activity through CityItemClickListener.
 */
package com.alvivia.battlenet.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvivia.badminton.R;
import com.alvivia.battlenet.base.vo.City;

import java.util.ArrayList;

class CityAdapter extends BaseAdapter {
    final CityPickAct activity;
    private ArrayList<City> cities = new ArrayList<City>();
    TextView titleView;

    /**
     * Copies the given cities into its own list, so clearing or refilling the caller's list later,
     * as CityTextWatcher does, does not change what this adapter shows.
     */
    public CityAdapter(CityPickAct activity, ArrayList aCities) {
        super();
        this.activity = activity;
        cities.clear();
        cities.addAll(aCities);
    }

    public City getCity(int position) {
        return cities.get(position);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City city = getCity(position);
        // Reuses a recycled row when the list offers one; the inflated layout's root must be a
        // TextView for the cast below.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout
                    .city_pick_item, null);
        // The tag carries the City so the click listener can read back which row was tapped.
        convertView.setTag(cities.get(position));
        convertView.setOnClickListener(new CityItemClickListener(this));
        titleView = (TextView) convertView;
        titleView.setText(city.getName());
        return convertView;
    }
}
