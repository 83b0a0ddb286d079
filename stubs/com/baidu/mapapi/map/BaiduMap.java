package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: a plain stand-in, not the real SDK. It keeps the
 * markers added to it, the location data and the centre the map was moved to, and passes marker
 * clicks to its OnMarkerClickListener.
 */
public class BaiduMap {

	/**
	 * Called when a marker on the map is clicked.
	 */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	final List<Marker> markers = new ArrayList<Marker>();
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	LatLng center;
	OnMarkerClickListener markerClickListener;

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		center = update.target;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/**
	 * The markers on the map, in the order they were added (for tests, which have no map to tap).
	 */
	public List<Marker> getMarkers() {
		return markers;
	}

	/**
	 * Clicks a marker as a tap on it would: the OnMarkerClickListener gets it and its answer is
	 * returned (false when no listener is set).
	 */
	public boolean performMarkerClick(Marker marker) {
		if (markerClickListener == null) {
			return false;
		}
		return markerClickListener.onMarkerClick(marker);
	}
}
