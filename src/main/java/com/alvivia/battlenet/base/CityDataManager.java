/*
 * Loads cities from the city.csv asset into one shared, lazily created instance, sorts them by
 * initial, and serves lookups by code and the full list. Until loadCities has run the list is
 * empty, so lookups return null and the city picker has no entries.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import com.alvivia.battlenet.base.vo.City;
import com.alvivia.battlenet.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

public class CityDataManager {
	private static CityDataManager instance;
	private ArrayList<City> cities = new ArrayList<City>();

	public static CityDataManager getInstance() {
		if (instance == null) {
			instance = new CityDataManager();
		}
		return instance;
	}

	public City findCityByCode(int cityCode) {
		if (cities != null) {
			for (City city : cities) {
				if (cityCode == city.getCityCode())
					return city;
			}
		} else
			LogUtil.debugTagged("CityDataManager", "city data uninit");
		return null;
	}

	public void loadCities(Context context) {

		InputStream is = null;
		try {
			is = context.getResources().getAssets().open("city.csv");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			int row = 0;
			String[] fields;
			while ((line = reader.readLine()) != null) {
				if (row == 0) {
					// skip headers
					row++;
					continue;
				}
				// Splitting on plain commas drops trailing empty fields, so a row like "x,1,,,"
				// has too few fields; that row, or one with a non-numeric code in column 1,
				// throws, is logged and skipped while later rows still load. Column 0 is not used.
				fields = line.split(",");
				City c = null;
				try {
					c = new City(Integer.valueOf(fields[1]), fields[2], fields[3], fields[4]);
					cities.add(c);
				}
				catch (Exception ex) {
					ex.printStackTrace();
					LogUtil.debugTagged("CityDataManager", ex.getMessage());
				}
			}
			Collections.sort(cities, new CityComparator(this));
		}
		catch (Exception e) {
			e.printStackTrace();
			LogUtil.debugTagged("CityDataManager", e.getMessage());
		}
		finally {
			if (is != null) {
				try {
					is.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public ArrayList<City> getCities() {
		return cities;
	}

}
