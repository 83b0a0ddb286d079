/*
 * Name and payload pair that EventCenter builds for each post; it has no setters, and the
 * no-argument constructor leaves both fields null.
 */
package com.alvivia.battlenet.utils;

public class Event {

	private String name;
	private Object data;

	public Event() {

	}

	public Event(String name, Object data) {
		this.name = name;
		this.data = data;
	}

	public String getName() {
		return this.name;
	}

	public Object getData() {
		return this.data;
	}
}
