package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: a plain stand-in, not the real SDK.
 * Holds the settings of a LocationClient; only the scan span changes how the stand-in reports.
 */
public class LocationClientOption {

	/**
	 * Only Hight_Accuracy exists in this stub; the SDK's LocationMode also has Battery_Saving and
	 * Device_Sensors.
	 */
	public enum LocationMode {
		Hight_Accuracy
	}

	boolean openGps;
	LocationMode locationMode;
	String prodName;
	boolean needAddress;
	String coorType;
	boolean cacheDisabled;
	int scanSpan;
	int priority;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void disableCache(boolean disable) {
		cacheDisabled = disable;
	}

	/**
	 * Milliseconds between reports while started; below 1000 the client reports once per start.
	 */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
