/*
 * Wraps the Baidu location client behind a lazily created shared instance. init must run before
 * startLocating or stopLocating do anything, because both skip when the client is null. Updates go
 * out through notifyCallback to one single callback, or through notifyCallbacks to a list of
 * callbacks; both hand over the same locationInfo object.
 */
package com.alvivia.battlenet.base;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alvivia.battlenet.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationService {
	private LocationClient locationClient;
	private BDLocationListener bdLocationListener;
	private LocationCallback callback;
    private List<LocationCallback> callbacks = new ArrayList<LocationCallback>();
	private static LocationService instance;
	LocationInfo locationInfo;
	
	public LocationService() {
        locationInfo = new LocationInfo();
		// The listener is only created here; init registers it with a client.
		bdLocationListener = new LocationReceiver(this);
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static LocationService getInstance() {
		if (instance == null) {
			instance = new LocationService();
		}

		return instance;
	}

	private void configureOption() {
		LocationClientOption locationOption = new LocationClientOption();
		locationOption.setOpenGps(true);
		locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationOption.setProdName("battlenet");
		locationOption.setIsNeedAddress(true);
		locationOption.setCoorType("bd09ll");
		locationOption.disableCache(true);
		// Requests a new fix every 1000 ms while the client is started.
		locationOption.setScanSpan(1000);
		locationOption.setPriority(1);
		
		locationClient.setLocOption(locationOption);
	}
	
	public void init(Context context){
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(bdLocationListener);
		// Must follow the client's construction, since configureOption writes the options into
		// locationClient.
		configureOption();
	}

	int retryCount;
	public void startLocating() {
		LogUtil.debugTagged("LocationService", "------------Start locating--------");

		// The isStarted check makes repeated calls no-ops, so retryCount resets only when the
		// client really starts.
		if (locationClient != null && !locationClient.isStarted()) {
			retryCount = 0;
			locationClient.start();
		}
	}
	
	public void stopLocating(){
		if (locationClient != null && locationClient.isStarted()) {
			LogUtil.debugTagged("LocationService", "----------stop----------");
			locationClient.stop();
		}
	}

	public void setCallback(LocationCallback callback) {
		this.callback = callback;
	}

	public void addCallback(LocationCallback callback) {
		callbacks.add(callback);
	}

	public void notifyCallbacks() {
		for (int i=0; i<callbacks.size(); i++) {
			// Callbacks run in the order they were added, and a callback added twice runs twice.
			callbacks.get(i).onLocationUpdated(locationInfo);
		}
	}

	public void notifyCallback(){
		// Independent of the list, so a callback set here is not reached by notifyCallbacks.
		if (callback != null) {
			callback.onLocationUpdated(locationInfo);
		}
	}
}
