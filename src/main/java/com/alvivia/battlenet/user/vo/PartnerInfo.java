/*
 * Bean pairing a partner id and a string-to-string map of that partner's details with an int
 * count, filled by Gson from JSON keys of the same names; the accessors only read and write the
 * fields.
 */
package com.alvivia.battlenet.user.vo;

import java.io.Serializable;
import java.util.HashMap;

public class PartnerInfo implements Serializable {
	private String partner_id;
	private HashMap<String, String> partner_info;
	private int times;

	public String getPartner_id() {
		return partner_id;
	}

	public HashMap<String, String> getPartner_info() {
		return partner_info;
	}

	public int getTimes() {
		return times;
	}

	public void setPartner_id(String partner_id) {
		this.partner_id = partner_id;
	}

	public void setPartner_info(HashMap<String, String> partner_info) {
		this.partner_info = partner_info;
	}

	public void setTimes(int times) {
		this.times = times;
	}

}
