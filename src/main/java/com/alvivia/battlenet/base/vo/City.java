/*
 * Plain serializable value object holding a city's integer code, name, initial and pinyin, set
 * together by the constructor and changeable one by one through setters.
 */
package com.alvivia.battlenet.base.vo;

import java.io.Serializable;

/**
 * Being Serializable lets a whole City travel as one value in an Intent extra or a Bundle.
 */
public class City implements Serializable {
	private int cityCode;
	private String name;
	private String initial;
	private String pinyin;
	
	public City(int cityCode, String name, String initial, String pinyin) {
		this.cityCode = cityCode;
		this.name = name;
		this.initial = initial;
		this.pinyin = pinyin;
	}


	public int getCityCode() {
		return cityCode;
	}

	public String getInitial() {
		return initial;
	}
	public String getName() {
		return name;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	public void setInitial(String initial) {
		this.initial = initial;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
