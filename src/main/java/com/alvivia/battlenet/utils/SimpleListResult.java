/*
 * Gson envelope for list responses: errcode and errmsg report status, result holds the items, and
 * total is read from the JSON key total_rows.
 */
package com.alvivia.battlenet.utils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson needs the full parameterized type, for example through a TypeToken, or the items come back
 * as maps instead of T.
 */
public class SimpleListResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	private int errcode;
	private String errmsg;

	private ArrayList<T> result;

	@SerializedName("total_rows")
	private int total;

	public int getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public ArrayList<T> getResult() {
		return result;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * A response without errcode leaves it at 0 and so counts as success, even when result is
	 * null.
	 */
	public boolean isSuccess() {
		return this.errcode == 0;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setResult(ArrayList<T> result) {
		this.result = result;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
