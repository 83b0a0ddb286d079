/*
 * Holds one location result: coordinates, city, district, address and a timestamp, with public
 * fields and setters that write the same values.
 */
package com.alvivia.battlenet.base;

public class LocationInfo {

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setTimestamp(long time) {
		this.timestamp = time;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double latitude;
	public double longitude;
	public String city;
	public String district;
	public String address;
	public long timestamp;
	
	/**
	 * Starts at coordinates 0.0 and null texts; LocationReceiver fills the text fields and the
	 * timestamp only for network fixes.
	 */
	public LocationInfo(){
		latitude = 0.0;
		longitude = 0.0;
		city = null;
		district = null;
		address = null;
		timestamp = 0;
	}



	@Override
	public String toString() {
		// Prints only the coordinates, e.g. latitude 1.5 and longitude 2.5 give (1.5,2.5).
		return "(" +
			   "" + latitude +
			   "," + longitude +
			   ')';
	}
}
