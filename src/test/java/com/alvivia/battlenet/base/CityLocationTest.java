/*
 * Robolectric tests cover the stored location and the city picker; the fix comes from
 * battlenet.location.* system properties.
 */
package com.alvivia.battlenet.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.alvivia.battlenet.AppHarness;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.vo.City;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityLocationTest {

	@After
	public void backToGuangzhou() {
		// Clears all four properties so later tests do not see this fix.
		for (String key : new String[] {"lat", "lng", "city", "citycode"}) {
			System.clearProperty("battlenet.location." + key);
		}
	}

	@Test
	public void locationServiceStoresTheFixInPreferences() {
		System.setProperty("battlenet.location.lat", "22.54");
		System.setProperty("battlenet.location.lng", "114.06");
		System.setProperty("battlenet.location.city", "深圳市");
		System.setProperty("battlenet.location.citycode", "340");
		// Waits on the city code, then checks the rest; latitude is stored as X and longitude as
		// Y.
		AppHarness.waitFor(() -> "340".equals(BNApplication.prefs.getLastLocationCityCode().get()));
		assertEquals("22.54", BNApplication.prefs.getLastLocationX().get());
		assertEquals("114.06", BNApplication.prefs.getLastLocationY().get());
		assertEquals("深圳市", BNApplication.prefs.getLastLocationCity().get());
	}

	@Test
	public void cityPickedByLetterIndexAndSearch() {
		CityPickAct pick = Robolectric.buildActivity(CityPickAct_.class).setup().get();
		// The index is treated as 26 equal bands; 6.5/26 of the height is the middle of the
		// seventh, so a height of 520 gives y 130, inside band 120 to 140, letter G.
		float y = pick.letterListView.getHeight() * 6.5f / 26;
		long t = SystemClock.uptimeMillis();
		pick.letterListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
		// Runs posted main-looper work so the list has scrolled before its first visible item is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("G", pick.cityListView.getAdapter().getItem(pick.cityListView.getFirstVisiblePosition()));

		pick.keywordEdit.setText("广州");
		// After the keyword filter, tapping row 0 returns a City with code 257 under CITY_PICKED.
		pick.cityListView.getAdapter().getView(0, null, pick.cityListView).performClick();
		City city = (City) shadowOf(pick).getResultIntent().getSerializableExtra("CITY_PICKED");
		assertEquals(257, city.getCityCode());
	}
}
