package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: a plain stand-in, not the real SDK; there
 * is no location device. Once started it reports to its listeners, on the main looper, a
 * network-type location read from system properties:
 * battlenet.location.lat / .lng (default 23.13 / 113.26), .city (default 广州市),
 * .citycode (default 257), .district (default 越秀区) and .address (default 广东省广州市越秀区).
 * With a scan span of 1000 ms or more it reports again every span until stopped.
 */
public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = readLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	static BDLocation readLocation() {
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(System.getProperty("battlenet.location.lat", "23.13"));
		location.longitude = Double.parseDouble(System.getProperty("battlenet.location.lng", "113.26"));
		location.locType = BDLocation.TypeNetWorkLocation;
		location.city = System.getProperty("battlenet.location.city", "广州市");
		location.cityCode = System.getProperty("battlenet.location.citycode", "257");
		location.district = System.getProperty("battlenet.location.district", "越秀区");
		location.addrStr = System.getProperty("battlenet.location.address", "广东省广州市越秀区");
		return location;
	}
}
