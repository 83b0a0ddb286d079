package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: a plain stand-in, not the real SDK. One
 * location fix with its city and address.
 */
public class BDLocation {

	/** The fix came from the network locator (it then carries city and address). */
	public static final int TypeNetWorkLocation = 161;

	double latitude;
	double longitude;
	int locType;
	String city;
	String cityCode;
	String district;
	String addrStr;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
