package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocationListener: a plain stand-in, not the real SDK.
 * Receives the locations a LocationClient reports.
 */
public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
