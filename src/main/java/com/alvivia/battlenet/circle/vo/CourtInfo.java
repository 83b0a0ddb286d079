/*
 * Serializable description of a court, bound from JSON by Gson with several keys renamed onto the
 * fields; it holds data only.
 */
package com.alvivia.battlenet.circle.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourtInfo implements Serializable {
    @SerializedName("address")
    private String addressStr;
	/**
	 * addressX carries the JSON latitude and addressY the longitude, both kept as strings, so
	 * callers must parse them before any numeric use and handle text that is not a number.
	 */
	@SerializedName("latitude")
	private String addressX;
	@SerializedName("longitude")
	private String addressY;
	private String logo_url;
	@SerializedName("court_name")
	private String name;
	/**
	 * JSON court_id lands here as a string identifier.
	 */
	@SerializedName("court_id")
	private String id;
	private String phone_number;
	
	
	public String getAddressStr() {
		return addressStr;
	}
	public String getAddressX() {
		return addressX;
	}
	public String getAddressY() {
		return addressY;
	}
	public String getId() {
		return id;
	}
	public String getLogo_url() {
		return logo_url;
	}
	public String getName() {
		return name;
	}
	public String getPhone_number() {
		return phone_number;
	}
	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}
	public void setAddressX(String addressX) {
		this.addressX = addressX;
	}
	public void setAddressY(String addressY) {
		this.addressY = addressY;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone_number(String phone_number) {
		this.phone_number = phone_number;
	}
	
}
