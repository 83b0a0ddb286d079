/*
 * Gson envelope for a single result of type T with errcode and errmsg; result is protected so
 * subclasses can read or set it directly.
 */
package com.alvivia.battlenet.utils;

import java.io.Serializable;

public class SimpleResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;
	protected T result;
	private int errcode;
	private String errmsg;

	public int getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public T getResult() {
		return result;
	}

	/**
	 * Only errcode 0 counts as success, and that includes a response with no errcode key.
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

	public void setResult(T result) {
		this.result = result;
	}
}
